/*
 * Submits feedback and user reports through ApiClient and loads the feedback list, publishing each
 * outcome through LiveData. Both submit methods write to the shared feedbackSuccess field, so an
 * observer gets one Boolean stream for either call.
 */
package com.torvenix.retro.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.pelvezo.common.basic.BaseViewModel
import com.pelvezo.common.net.data.checkData
import com.torvenix.retro.model.FeedbackBean
import com.torvenix.retro.net.ApiClient

class FeedBackViewModel : BaseViewModel() {

    var feedbackList = MutableLiveData<List<FeedbackBean>>()
    var feedbackSuccess = MutableLiveData<Boolean>()


    fun postFeedBack(content: String?, mobile: String?, imgList: List<Uri>?) {

        launchRequest({
            ApiClient.postFeedback(content, mobile, imgList).checkData();
            feedbackSuccess.postValue(true)
        }, {
            feedbackSuccess.postValue(false)
        }, false, true)
    }

    fun userReport(type: String, content: String, emailOrPhone: String) {

        launchRequest({
            val response = ApiClient.userReport(type, content, emailOrPhone);
            // True is posted only when checkData() returns non-null; a null result leaves
            // feedbackSuccess unchanged.
            response.checkData()?.let {
                feedbackSuccess.postValue(true)
            }
        }, {
            feedbackSuccess.postValue(false)
        }, false, true)
    }


    fun getFeedBackList() {

        launchRequest({
            val response = ApiClient.fetchFeedBackList().checkData()
            feedbackList.postValue(response.data)
        }, {
            // Null, not an empty list, marks this path, so observers must accept a null list.
            feedbackList.postValue(null)
        })
    }


}
