/*
 * Gson type token for reading Facebook utm_content JSON into FbUtmContent.
 */
package app.ads2

import com.google.gson.reflect.TypeToken

class FbUtmContentTypeToken : TypeToken<ReferrerParser.FbUtmContent>() {

}
