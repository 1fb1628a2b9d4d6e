/*
 * Converts ThirdBean to and from a JSON object with three keys. Names are matched against a fixed
 * option list and each value goes to an Int or String adapter taken from the given Moshi. fromJson
 * and toJson share only these adapters and options, with no mutable state between calls.
 */
package com.garrovia.chat.common.net.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThirdBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThirdBean>() {
    /**
     * The index order here (type 0, title 1, account 2) is what the when branches in fromJson
     * match on, so reordering these names breaks decoding.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title",
        "account")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "type")

    /**
     * This one String adapter is reused for both title and account.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ThirdBean").append(')')
        }

    public override fun fromJson(reader: JsonReader): ThirdBean {
        var type: Int? = null
        var title: String? = null
        var account: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the option index, or -1 for any key not listed. An explicit JSON
            // null for a known key throws here rather than leaving the field null.
            when (reader.selectName(options)) {
                0 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                2 -> {
                    account = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account",
                        "account", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and throws here; for example
        // {"type":1,"title":"a"} fails on account. If a key repeats, the last value read wins.
        return ThirdBean(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            account = account ?: throw Util.missingProperty("account", "account", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ThirdBean?) {
        // Null input fails at once; wrapping this adapter with nullSafe writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the fixed order type, title, account.
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("account")
        stringAdapter.toJson(writer, value.account)
        writer.endObject()
    }
}
