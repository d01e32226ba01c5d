/*
 * Gson type token that captures List<SearchHotEntity> for generic deserialization.
 */
package com.me.mvvm.viewmodel.state

import com.google.gson.reflect.TypeToken
import com.me.mvvm.data.model.bean.SearchHotEntity

class HotWordListType : TypeToken<List<SearchHotEntity>>()
