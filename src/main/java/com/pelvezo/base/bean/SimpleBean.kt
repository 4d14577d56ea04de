package com.pelvezo.base.bean

/**
 * One loose bag for the small request bodies and answers of ApiService: each call fills the few
 * fields it needs, and Gson leaves the null ones out of the JSON.
 */
data class SimpleBean(
    var id: String? = null,
    var rid: String? = null,
    var email: String? = null,
    var mobile: String? = null,
    var content: String? = null,
    var type: String? = null,
    var status: String? = null,
    var count: String? = null,
    var max: String? = null,
    var prompt: String? = null,
    var style: String? = null,
    var gender: String? = null,
    var image: String? = null,
    var url: String? = null,
    var title: String? = null,
    var images: List<String>? = null,
    /** Base64 file contents, for feedback/upload; the answer lists one URL per file. */
    var files: List<String>? = null,
)
