/*
 * Converts language codes both ways between region-tagged and short forms, passing any unmapped
 * code through unchanged.
 */
package com.kotlin.utils

class MultilingualTools {

    companion object {

        fun toTargetLanguage(language: String): String {
            return when (language) {
                "zh-CN" -> "zh"
                "en-us" -> "en"
                else -> language
            }
        }

        fun toSrcLanguage(language: String): String {
            // Matching is exact and case-sensitive, so "EN" returns "EN", not "en-us".
            return when (language) {
                "zh" -> "zh-CN"
                "en" -> "en-us"
                else -> language
            }
        }

    }
}
