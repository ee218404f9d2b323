/*
 * Describes a Laravel exception report: its class, source file and line, message, and stack frames
 * as Trace entries.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json

@Json
data class LaravelErrorModel(
    val exception: String,
    val file: String,
    val line: Int,
    val message: String,
    val trace: List<Trace>

){
    data class Trace(
        val `class`: String,
        val file: String,
        val function: String,
        val line: Int,
        val type: String
    )
}
