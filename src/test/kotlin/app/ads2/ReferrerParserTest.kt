/*
 * Feeds install referrer strings to ReferrerParser, checking how query pairs are split and which
 * source label each referrer gets.
 */
package app.ads2

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferrerParserTest {
    @Test
    fun classifiesTheInstallReferrerAsPlayHandsItOver() {
        // Decoding once yields a query whose utm_content value is JSON, so its commas and colons
        // must survive the split.
        val referrer = Uri.decode("utm_source%3Dfacebook%26utm_content%3D%7B%22app%22%3A1%2C%22t%22%3A2%7D")
        val params = ReferrerParser.parseQueryParams(referrer)
        assertEquals("{\"app\":1,\"t\":2}", params["utm_content"])
        assertEquals("facebook", ReferrerParser.classifyUtmSource(params))
        assertEquals("google-ads", ReferrerParser.classifyUtmSource(ReferrerParser.parseQueryParams("gclid=x")))
        assertEquals("youtube-ads", ReferrerParser.classifyUtmSource(ReferrerParser.parseQueryParams("pcampaignid=youtubeads")))
        // A pcampaignid other than youtubeads falls to the undefine label.
        assertEquals("undefine", ReferrerParser.classifyUtmSource(ReferrerParser.parseQueryParams("pcampaignid=web")))
    }

    @Test
    fun malformedReferrerSkipsSegmentsWithoutEquals() {
        // The segment without = and the empty trailing one are skipped, leaving only utm_source.
        val params = ReferrerParser.parseQueryParams("not-a-query&utm_source=x&")
        assertEquals(mapOf("utm_source" to "x"), params)
        assertEquals("undefine", ReferrerParser.classifyUtmSource(ReferrerParser.parseQueryParams("")))
    }
}
