package com.torvenix.retro.aop.permission

import com.torvenix.retro.aop.cut.PermissionCutProvider
import pointcut.Cut

/**
 * 权限申请注解
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@Cut(PermissionCutProvider::class)
annotation class Permissions(
    vararg val value:String, // 需要申请的权限
    val titleName:String ="", // 申请权限所需要的标题 如：读取和写入本地存储空间权限申请  为 读取和写入本地存储空间
    val titleAfterName:String ="", // 申请权限所需要的标题的后缀 如：为了...
)
