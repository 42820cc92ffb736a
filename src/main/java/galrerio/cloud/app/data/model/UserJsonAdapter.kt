/*
 * Converts User to and from a JSON object with the keys id, name, login and avatar_url. Each key
 * read clears its bit in an inverted mask, and the object is built reflectively through User's
 * synthetic defaults constructor, so absent keys keep User's declared defaults. The constructor is
 * looked up on first use and cached in a volatile field, and toJson writes all four keys in a
 * fixed order.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<User>() {
  /**
   * A key's index here is both the value selectName returns and the mask bit that key clears, so
   * the when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "login", "avatar_url")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  /**
   * This single String adapter serves name, login and avatar_url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<User>? = null

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("User").append(')') }

  public override fun fromJson(reader: JsonReader): User {
    var localId: Int? = 0
    var localName: String? = null
    var localLogin: String? = null
    var localAvatarUrl: String? = null
    // For example, JSON holding only login and avatar_url clears bits 2 and 3, which gives
    // 0xfffffff3, so id defaults to 0 and name to null.
    var `_mask0`: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          localId = idAdapter.fromJson(reader)
          // $mask is inverted
          `_mask0` = `_mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          localName = stringAdapter.fromJson(reader)
          // $mask is inverted
          `_mask0` = `_mask0` and 0xfffffffd.toInt()
        }
        2 -> {
          localLogin = stringAdapter.fromJson(reader)
          // $mask is inverted
          `_mask0` = `_mask0` and 0xfffffffb.toInt()
        }
        3 -> {
          localAvatarUrl = stringAdapter.fromJson(reader)
          // $mask is inverted
          `_mask0` = `_mask0` and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed together with their values, so reading continues at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<User> = this.constructorRef ?: User::class.java.getDeclaredConstructor(Integer::class.javaObjectType, String::class.java, String::class.java,
        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask comes after the four values and before the null marker slot, matching the parameter
    // list given to getDeclaredConstructor.
    return localConstructor.newInstance(
        localId,
        localName,
        localLogin,
        localAvatarUrl,
        `_mask0`,
        null
    )
  }

  /**
   * A null id or string is handed to its delegate as it is; whether it appears as a JSON null
   * depends on the writer.
   */
  public override fun toJson(writer: JsonWriter, value: User?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("login")
    stringAdapter.toJson(writer, value.login)
    writer.name("avatar_url")
    stringAdapter.toJson(writer, value.avatarUrl)
    writer.endObject()
  }
}
