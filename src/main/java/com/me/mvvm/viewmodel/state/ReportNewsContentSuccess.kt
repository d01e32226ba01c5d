/*
 * Success callback for content reporting that ignores whatever result arrives.
 */
package com.me.mvvm.viewmodel.state

val ReportNewsContentSuccess: (Any?) -> Unit = {}
