/*
 * Keeps one MMKV store, opened on first use, for saving and reading strings, ints, booleans and
 * longs by key. When a key is missing, each read returns a fixed fallback.
 */
package com.me.mvvm.viewmodel

import com.tencent.mmkv.MMKV

object MmkvHelper {
    private val mmkv = MMKV.mmkvWithID("norvano_MMKV_ID")

    /**
     * String
     */
    fun encodeString(key: String, value: String?, id: String = "norvano_MMKV_ID"): Boolean {
        // A null value is stored as an empty string, so the key stays present.
        return mmkv.encode(key, value ?: "")
    }

    fun decodeString(key: String, id: String = "norvano_MMKV_ID"): String {
        // A stored blank string reads back as "", just like a missing key.
        return mmkv.decodeString(key)?.takeIf { !it.isBlank() } ?: ""
    }

    /**
     * Int
     */
    fun encodeInt(key: String, value: Int, id: String = "norvano_MMKV_ID"): Boolean {
        return mmkv.encode(key, value)
    }

    fun decodeInt(key: String, id: String): Int {
        // -1 marks a missing key, so a stored -1 looks the same as no value.
        return mmkv.decodeInt(key, -1)
    }

    /**
     * Boolean
     */
    fun encodeBool(
        key: String,
        value: Boolean,
        id: String = "norvano_MMKV_ID"
    ): Boolean {
        return mmkv.encode(key, value)
    }

    fun decodeBool(key: String, default: Boolean = false): Boolean {
        return mmkv.decodeBool(key, default)
    }


    /**
     * Long
     */
    fun encodeLong(key: String, value: Long): Boolean {
        return mmkv.encode(key, value)
    }

    fun decodeLong(key: String, id: String = "norvano_MMKV_ID"): Long {
        return mmkv.decodeLong(key, -1)
    }
}
