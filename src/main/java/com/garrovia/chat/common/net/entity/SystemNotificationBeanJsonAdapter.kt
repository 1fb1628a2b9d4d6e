/*
 * Moshi adapter mapping SystemNotificationBean to and from a JSON object with the keys router,
 * text and textColor. Reading starts from a default bean and overwrites only the keys present in
 * the input, while writing always emits all three keys.
 */
package com.garrovia.chat.common.net.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SystemNotificationBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SystemNotificationBean>()
{
   /**
    * The order here fixes the indexes matched in fromJson: 0 is router, 1 is text and 2 is
    * textColor.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("router", "text", "textColor")

   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "router")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "textColor")

   public override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(").append("SystemNotificationBean").append(')').toString()

   public override fun fromJson(reader: JsonReader): SystemNotificationBean {
      var router: String? = null
      var text: String? = null
      var textColor: String? = null
      // These flags tell an absent key apart from an explicit null, since both leave the local
      // variable null.
      var routerSet = false
      var textSet = false
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown keys are skipped along with their values.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               router = nullableStringAdapter.fromJson(reader)
               routerSet = true
            }
            1 -> {
               text = nullableStringAdapter.fromJson(reader)
               textSet = true
            }
            // A JSON null for textColor throws rather than being stored, because the property is
            // non-null.
            2 -> textColor = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("textColor", "textColor", reader)
         }
      }
      reader.endObject()
       val bean = SystemNotificationBean()
       // A field is overwritten only when its key appeared, so for {"text":null} text becomes null
       // while router keeps its default.
       if (routerSet) {
           bean.router = router
       }
       if (textSet) {
           bean.text = text
       }
       // An absent textColor leaves the default from the constructor in place.
       bean.textColor = textColor ?: bean.textColor
       return bean
   }

   public override fun toJson(writer: JsonWriter, value_: SystemNotificationBean?) {
      value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("router")
      nullableStringAdapter.toJson(writer, value_.router)
      writer.name("text")
      nullableStringAdapter.toJson(writer, value_.text)
      writer.name("textColor")
      stringAdapter.toJson(writer, value_.textColor)
      writer.endObject()
   }
}
