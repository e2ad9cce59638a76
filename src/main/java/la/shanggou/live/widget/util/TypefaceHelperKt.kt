/*
 * Loads typefaces from app assets and caches each one by path in a shared companion map, so every
 * asset font is created once. Kotlin callers can index the companion, as in
 * TypefaceHelperKt[context, path].
 */
package la.shanggou.live.widget.util

import android.content.Context
import android.graphics.Typeface
import android.support.v4.util.SimpleArrayMap

import com.braberex.log.Logger

class TypefaceHelperKt {
    companion object {
        private const val TAG = "TypefaceHelperKt"

        private val typefaceCache = SimpleArrayMap<String, Typeface>()

        @JvmStatic
        operator fun get(context: Context, typePath: String) : Typeface? {

            // The lock covers the check, the creation and the put, so concurrent callers asking
            // for the same path never both create it.
            synchronized(typefaceCache) {
                if (!typefaceCache.containsKey(typePath)) {
                    try {
                        val typeface = Typeface.createFromAsset(context.assets, typePath)
                        typefaceCache.put(typePath, typeface)
                    } catch (e: Exception) {
                        Logger.tag(TAG).d("Could not get typeface '" + typePath + "' because " + e.message)
                        return null
                    }

                }
                return typefaceCache.get(typePath)
            }
        }
    }
}
