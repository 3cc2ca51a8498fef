/*
 * Maps an integer account type id to everything the app needs for one kind of contact handle: its
 * icon, display name, add-dialog texts, sort position, a validation regex with its capture group,
 * and the links used to open or show the handle. Most mappings are a `when` over the id with their
 * own fallback, so a new type has to be added to each table to stay consistent. Entered text flows
 * through getRealDetail (transformUserInput, then getRegex and getMatcher, then getRegexGroup) to
 * extract the detail. getListItemOpenUrl and getFullDetail later turn that detail into URIs. The
 * object keeps no state beyond its log tag.
 */
package com.zalviren.carbon.provider.helper

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalviren.carbon.R
import com.zalviren.carbon.core.CarbonApp
import com.zalviren.carbon.provider.enums.AccountTypeRegex
import com.zalviren.carbon.provider.enums.AccountTypeVisibleName
import com.socio.frame.model.StaticFields
import com.socio.frame.provider.helper.BreadcrumbHelper
import com.socio.frame.provider.helper.Logger
import com.socio.frame.provider.helper.ResourceHelper
import com.socio.frame.provider.manager.OpenUriProvider
import com.socio.frame.provider.utils.TextUtilsFrame
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.regex.Matcher
import java.util.regex.Pattern

internal object AccountHelper {

	/**
	 * Log tag used when the Facebook package lookup in getListItemOpenUrl fails.
	 */
	private const val TAG = "AccountHelper"

	/**
	 * Several ids share one icon; for example, 1, 25, 26 and 27 all give the Facebook drawable. Id
	 * 10 and any unlisted id both end on the website icon.
	 */
	@JvmStatic
	@DrawableRes
	fun getDrawableResource(typeId: Int) = when (typeId) {
		1, 25, 26, 27 -> R.drawable.ic_facebook
		2, 22 -> R.drawable.ic_twitter
		3 -> R.drawable.ic_instagram
		6 -> R.drawable.ic_snapchat
		9 -> R.drawable.ic_skype
		7, 15,
		17, 23, 24 -> R.drawable.ic_linkedin
		11 -> R.drawable.ic_pinterest
		16, 18, 28 -> R.drawable.ic_youtube
		8 -> R.drawable.ic_phone
		5 -> R.drawable.ic_email
		19 -> R.drawable.ic_address
		21 -> R.drawable.ic_wechat
		20 -> R.drawable.ic_slack
		10 -> R.drawable.ic_website
		else -> R.drawable.ic_website
	}

	/**
	 * Most listed ids get their own name, except 18 and 28, which both give YOUTUBE_CHANNEL;
	 * unlisted ids read as WEBSITE. getDialogHint feeds this name into its username and hashtag
	 * hints.
	 */
	@JvmStatic
	fun getVisibleName(typeId: Int): String {
		return when (typeId) {
			1 -> AccountTypeVisibleName.FACEBOOK
			3 -> AccountTypeVisibleName.INSTAGRAM
			2 -> AccountTypeVisibleName.TWITTER
			10 -> AccountTypeVisibleName.WEBSITE
			8 -> AccountTypeVisibleName.PHONE
			5 -> AccountTypeVisibleName.EMAIL
			7 -> AccountTypeVisibleName.LINKEDIN
			19 -> AccountTypeVisibleName.ADDRESS
			9 -> AccountTypeVisibleName.SKYPE
			11 -> AccountTypeVisibleName.PINTEREST
			16 -> AccountTypeVisibleName.YOUTUBE
			18 -> AccountTypeVisibleName.YOUTUBE_CHANNEL
			20 -> AccountTypeVisibleName.SLACK
			21 -> AccountTypeVisibleName.WECHAT
			6 -> AccountTypeVisibleName.SNAPCHAT
			22 -> AccountTypeVisibleName.TWITTER_HASHTAG
			15 -> AccountTypeVisibleName.LINKEDIN_COMPANY
			17 -> AccountTypeVisibleName.LINKEDIN_GROUP
			25 -> AccountTypeVisibleName.FACEBOOK_PAGE
			26 -> AccountTypeVisibleName.FACEBOOK_GROUPS
			27 -> AccountTypeVisibleName.FACEBOOK_EVENTS
			23 -> AccountTypeVisibleName.LINKEDIN_HASHTAG
			24 -> AccountTypeVisibleName.LINKEDIN_SHOWCASE
			28 -> AccountTypeVisibleName.YOUTUBE_CHANNEL
			else -> AccountTypeVisibleName.WEBSITE
		}
	}

	/**
	 * Returns a string resource id, not text. Ids without a dedicated prompt, including unlisted
	 * ones, share the generic add-info message.
	 */
	@JvmStatic
	@StringRes
	fun getDialogMessage(typeId: Int) = when (typeId) {
		3, 2, 16, 6,
		9, 11 ->
			R.string.account_please_enter_your_username

		18, 15, 17,
		23, 24,
		1, 7, 10,
		25, 26, 27, 28, 22 -> R.string.account_please_add_info_below

		5 -> R.string.account_please_enter_your_email

		8 -> R.string.account_please_enter_your_phone_number

		20 -> R.string.account_please_enter_your_slack_url

		21 -> R.string.account_please_enter_your_wechat_id

		19 -> R.string.account_please_enter_your_address

		else -> R.string.account_please_add_info_below
	}

	/**
	 * Unlike getDialogMessage, this resolves the text now through ResourceHelper. The username
	 * group and id 22 pass getVisibleName(typeId) as a format argument, so for 3 the hint is
	 * account_hint_add_username filled with the INSTAGRAM name.
	 */
	@JvmStatic
	fun getDialogHint(typeId: Int): String {
		return when (typeId) {
			16, 2, 3,
			6, 9, 11,
			21 -> ResourceHelper.getStringById(R.string.account_hint_add_username, getVisibleName(typeId))

			22 -> ResourceHelper.getStringById(R.string.account_hint_add_twitter_hashtag, getVisibleName(typeId))

			7 -> ResourceHelper.getStringById(R.string.account_hint_add_linked_in)
			15 -> ResourceHelper.getStringById(R.string.account_hint_add_linked_in_company)
			17 -> ResourceHelper.getStringById(R.string.account_hint_add_linked_in_group)
			23 -> ResourceHelper.getStringById(R.string.account_hint_add_linked_in_hashtag)
			24 -> ResourceHelper.getStringById(R.string.account_hint_add_linked_in_showcase)
			1, 25 -> ResourceHelper.getStringById(R.string.account_hint_add_facebook)
			26 -> ResourceHelper.getStringById(R.string.account_hint_add_facebook_groups)
			27 -> ResourceHelper.getStringById(R.string.account_hint_add_facebook_events)

			18 -> ResourceHelper.getStringById(R.string.account_hint_add_youtube_channel)
			28 -> ResourceHelper.getStringById(R.string.account_hint_add_youtube_custom_channel)

			5 -> ResourceHelper.getStringById(R.string.account_email)
			8 -> ResourceHelper.getStringById(R.string.account_phone)
			19 -> ResourceHelper.getStringById(R.string.account_address)
			20, 10 -> ResourceHelper.getStringById(R.string.account_hint_website)

			else -> ResourceHelper.getStringById(R.string.account_hint_website)
		}
	}

	@JvmStatic
	@StringRes
	fun getDialogTitle() = R.string.account_add_new_handle

	/**
	 * Pre-Filled Text for Dialog
	 */
	@JvmStatic
	fun getPreFilledText(inputDetail: String, typeId: Int): String {
		// Only type 7 is prefixed, with the same account_hint_add_linked_in text that
		// getDialogHint shows for it, so the field opens with that text followed by inputDetail.
		// Other types get inputDetail unchanged.
		return if (typeId == 7) {
			ResourceHelper.getStringById(R.string.account_hint_add_linked_in) + inputDetail
		} else {
			inputDetail
		}
	}

	/**
	 * @see .getListItemOpenUrl
	 */
	@JvmStatic
	fun getListItemOpenUrl(typeId: Int, detail: String?): String? {
		// Defaults followUs to false, which only affects the type 1 branch.
		return getListItemOpenUrl(typeId, detail, false)
	}

	/**
	 * @param typeId     the type id
	 * @param detail     the handle of the link
	 * @param followUs   build a page link instead of a profile link (Facebook only)
	 * @return the open Uri
	 */
	@JvmStatic
	fun getListItemOpenUrl(typeId: Int, detail: String?, followUs: Boolean): String? {
		// baseUrl is the prefix returned when a type sets no url (the else branch). url is the
		// preferred scheme, defaultUrl the web fallback, and processedDetail is what gets
		// appended; it is altered only for 21 and 22.
		var baseUrl = "http://"
		var defaultUrl: String? = null
		var url: String? = null
		var processedDetail = detail
		when (typeId) {
			1 -> {
				var preferredUrl = if (followUs) "fb://facewebmodal/f?href=" + "https://www.facebook.com/" else if (TextUtilsFrame.isNotEmpty(detail) && TextUtils.isDigitsOnly(detail)) "fb://facewebmodal/f?href=" + "https://www.facebook.com/" + "profile.php?id=" else "fb://facewebmodal/f?href=" + "https://www.facebook.com/"
				try {
					val carbonApp = CarbonApp.getInstance()
					val packageManager = carbonApp.packageManager
					// Reads the installed Facebook app's version. longVersionCode exists only from
					// API 28, so older devices fall back to the deprecated int versionCode.
					val packageInfo = packageManager.getPackageInfo("com.facebook.katana", 0)
					val versionCode: Long
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						versionCode = packageInfo.longVersionCode
					} else {
						@Suppress("DEPRECATION")
						versionCode = packageInfo.versionCode.toLong()
					}
					// older Facebook app versions get the legacy fb:// links
					if (versionCode < 3002850) {
						// These legacy prefixes replace the facewebmodal ones whatever the
						// digits-only check chose above.
						preferredUrl = if (followUs) "fb://page/" else "fb://profile?app_scoped_user_id="
					}
				} catch (e: PackageManager.NameNotFoundException) {
					// When the Facebook package is not installed the lookup throws; the error is
					// logged and the facewebmodal prefix chosen above is kept.
					Logger.e(TAG, "getListItemOpenUrl: ", e)
				}

				defaultUrl = "https://www.facebook.com/"
				url = preferredUrl
			}
			3 -> {
				defaultUrl = "https://instagram.com/"
				url = "instagram://user?username="
			}
			6 -> {
				defaultUrl = "https://snapchat.com/add/"
				url = "snapchat://add/"
			}
			10 -> url = "http://"
			// Phone prefers tel: and hands sms: to checkUri as the fallback.
			8 -> {
				defaultUrl = "sms:"
				url = "tel:"
			}
			19 -> url = "https://www.google.com/maps/search/?api=1&query="
			5 -> url = "mailto:"
			2 -> {
				defaultUrl = "https://twitter.com/"
				url = "twitter://user?screen_name="
			}
			7 -> {
				defaultUrl = "https://linkedin.com/in/"
				url = "linkedin://add/"
			}
			11 -> {
				defaultUrl = "https://pinterest.com/"
				url = "pinterest://user/"
			}
			9 -> url = "skype:"
			16 -> {
				defaultUrl = "https://www.youtube.com/user/"
				url = "youtube://user/"
			}
			18 -> {
				defaultUrl = "https://www.youtube.com/channel/"
				url = "youtube://channel/"
			}
			20 -> url = "http://"
			21 -> {
				url = "weixin://"
				processedDetail = ""
			}
			15 -> {
				defaultUrl = "https://linkedin.com/company/"
				url = "linkedin://company/"
			}
			17 -> {
				defaultUrl = "https://linkedin.com/groups/"
				url = "linkedin://groups/"
			}
			22 -> {
				defaultUrl = "https://twitter.com/search?q="
				url = "twitter://search?query="

				try {
					// Only the hashtag is percent-encoded so it can sit in a query string. If the
					// charset is unsupported, a warning is logged and the raw detail is appended
					// instead.
					processedDetail = URLEncoder.encode(processedDetail, OpenUriProvider.ENCODE_CHAR_SET)
				} catch (e: UnsupportedEncodingException) {
					BreadcrumbHelper.w(OpenUriProvider.TAG, "UTF-8 is not supported", e)
				}

			}
			23 -> {
				defaultUrl = "https://linkedin.com/feed/hashtag/"
				url = "linkedin://feed/hashtag/"
			}
			24 -> {
				defaultUrl = "https://linkedin.com/showcase/"
				url = "linkedin://showcase/"
			}
			25 -> {
				defaultUrl = "https://www.facebook.com/"
				url = "fb://page/"
			}
			26 -> {
				defaultUrl = "https://www.facebook.com/groups/"
				url = "fb://group/"
			}
			27 -> {
				defaultUrl = "https://www.facebook.com/events/"
				url = "fb://event/"
			}
			28 -> {
				defaultUrl = "https://www.youtube.com/c/"
				url = "youtube://channel/"
			}
			else -> baseUrl = "http://"
		}
		if (url != null) {
			// Types that set both values let OpenUriProvider.checkUri pick the prefix from url and
			// defaultUrl. Types with only url use it directly.
			baseUrl = if (defaultUrl != null) OpenUriProvider.checkUri(url, defaultUrl) else url
		}
		// Kotlin's String plus appends a null detail as the text null.
		return baseUrl + processedDetail
	}

	/**
	 * @param typeId the type id
	 * @param detail the full user handle
	 * @return the full user handle in valid format
	 */
	@JvmStatic
	fun getFullDetail(typeId: Int, detail: String?) =
		when (typeId) {
			// Builds a web URL for display rather than an app URI. Ids 1 and 25 share the plain
			// facebook.com path, and string templates render a null detail as null.
			1, 25 -> "https://www.facebook.com/$detail"

			3 -> "https://instagram.com/$detail"

			6 -> "https://snapchat.com/add/$detail"

			10 -> "http://$detail"

			// Phone, WeChat, Skype and email are returned as the bare detail with no prefix.
			8, 21, 9, 5 -> "$detail"
			19 -> "https://www.google.com/maps/search/?api=1&query=$detail"

			2 -> "https://twitter.com/$detail"

			7 -> "https://linkedin.com/in/$detail"

			11 -> "https://pinterest.com/$detail"

			16 -> "https://www.youtube.com/user/$detail"

			18 -> "https://www.youtube.com/channel/$detail"

			20 -> "http://$detail"

			15 -> "https://linkedin.com/company/$detail"

			17 -> "https://linkedin.com/groups/$detail"

			// The hashtag is URL-encoded, as in getListItemOpenUrl, so "#tag" is sent as "%23tag".
			22 -> "https://twitter.com/search?q=" + URLEncoder.encode("$detail", OpenUriProvider.ENCODE_CHAR_SET)

			23 -> "https://linkedin.com/feed/hashtag/$detail"

			24 -> "https://linkedin.com/showcase/$detail"

			26 -> "https://www.facebook.com/groups/$detail"

			27 -> "https://www.facebook.com/events/$detail"

			28 -> "https://www.youtube.com/c/$detail"

			else -> "http://$detail"
		}

	/**
	 * Prepares input for matching. It trims every character up to the space code point from both
	 * ends and, for type 8, also strips separators. Pattern.compile runs on every call, and
	 * callers read groups only after matches() succeeds.
	 */
	private fun getMatcher(userInput: String,
						   accountTypeId: Int,
						   accountRegex: String): Matcher {
		// trim whitespace from both ends
		val trimmedUserInput = userInput.trim { it <= ' ' }
		val finalUserInput: String
		if (accountTypeId == 8) {
			// Phone input loses spaces, brackets, hyphens and dots before matching, so
			// "+1 (555) 123-4567" becomes "+15551234567". That cleaned text is the group 0 result.
			finalUserInput = trimmedUserInput.replace("[\\s()\\-.]+".toRegex(), "")
		} else {
			finalUserInput = trimmedUserInput
		}
		return Pattern.compile(accountRegex).matcher(finalUserInput)
	}

	/**
	 * @param userInput     user input
	 * @param accountTypeId type id
	 * @return whether the userInput can yield a valid real detail
	 */
	@JvmStatic
	fun isRealDetailValid(userInput: String, accountTypeId: Int): Boolean {
		// Valid means getRealDetail gave a result that TextUtilsFrame.isNotEmptyTrimmed accepts,
		// so a regex mismatch and blank input both count as invalid.
		return TextUtilsFrame.isNotEmptyTrimmed(getRealDetail(userInput, accountTypeId))
	}

	/**
	 * @param userInput     user input
	 * @param accountTypeId type id
	 * @return the real detail part of the user input. If it is not valid,
	 * returns empty
	 */
	@JvmStatic
	fun getRealDetail(userInput: String, accountTypeId: Int): String? {
		var processedUserInput = userInput
		// Input rejected by TextUtilsFrame.isNotEmptyTrimmed returns empty before any transform or
		// regex runs.
		if (!TextUtilsFrame.isNotEmptyTrimmed(userInput)) {
			return ""
		}
		// Order matters: transformUserInput works on the untrimmed text, then getMatcher trims
		// and, for phone, strips separators.
		processedUserInput = transformUserInput(processedUserInput, accountTypeId)
		val regex = getRegex(accountTypeId)
		val matcher = getMatcher(processedUserInput, accountTypeId, regex)
		// The whole cleaned input must match the pattern, not just part of it. On a match the
		// type's capture group is returned; Matcher.group gives null when that group took no part
		// in the match, which is why the return type is nullable.
		return if (matcher.matches()) {
			val regexGroup = getRegexGroup(accountTypeId)
			matcher.group(regexGroup)
		} else ""
	}

	private fun transformUserInput(userInput: String, accountTypeId: Int): String {
		var processedInput = userInput
		// Only type 22 is changed: a missing leading HASH character is added, so input with or
		// without it reaches the TWITTER_HASHTAG pattern in the same form.
		if (accountTypeId == 22) {
			if (processedInput[0] != StaticFields.HASH) {
				processedInput = StaticFields.HASH + processedInput
			}
		}
		return processedInput
	}

	/**
	 * Returns a position key, not an id, and related types share a band. For example, 7, 15, 17,
	 * 23 and 24 take 10 to 14, and 1, 25, 26 and 27 take 20 to 23. Unlisted ids tie with 10 at 3.
	 */
	@JvmStatic
	fun getOrderValue(typeId: Int) = when (typeId) {
		5 -> 1
		8 -> 2
		7 -> 10
		19 -> 4
		22 -> 31
		6 -> 41
		1 -> 20
		15 -> 11
		17 -> 12
		23 -> 13
		24 -> 14
		25 -> 21
		26 -> 22
		27 -> 23
		9 -> 60
		2 -> 30
		16 -> 50
		18 -> 51
		3 -> 40
		28 -> 52
		20 -> 61
		21 -> 62
		11 -> 63
		10 -> 3
		else -> 3
	}

	/**
	 * The main place to specify regex for account
	 *
	 * @param typeId the type
	 * @return the regex associated with the type id
	 */
	private fun getRegex(typeId: Int) = when (typeId) {
		// Each id here must stay paired with its group number in getRegexGroup, because a group
		// index only means something for its own pattern. Ids 20, 10 and any unlisted id all use
		// WEBSITE.
		1, 25 ->
			AccountTypeRegex.FACEBOOK

		26 ->
			AccountTypeRegex.FACEBOOK_GROUPS

		27 ->
			AccountTypeRegex.FACEBOOK_EVENTS

		2 ->
			AccountTypeRegex.TWITTER

		22 ->
			AccountTypeRegex.TWITTER_HASHTAG

		3 ->
			AccountTypeRegex.INSTAGRAM

		16 ->
			AccountTypeRegex.YOUTUBE

		18 ->
			AccountTypeRegex.YOUTUBE_CHANNEL

		28 ->
			AccountTypeRegex.YOUTUBE_CHANNEL_CUSTOM

		6 ->
			AccountTypeRegex.SNAPCHAT

		9 ->
			AccountTypeRegex.SKYPE

		11 ->
			AccountTypeRegex.PINTEREST

		21 ->
			AccountTypeRegex.WECHAT

		7 ->
			AccountTypeRegex.LINKEDIN

		15 ->
			AccountTypeRegex.LINKEDIN_COMPANY

		17 ->
			AccountTypeRegex.LINKEDIN_GROUP

		23 ->
			AccountTypeRegex.LINKEDIN_HASHTAG

		24 ->
			AccountTypeRegex.LINKEDIN_SHOWCASE

		5 ->
			AccountTypeRegex.EMAIL

		20, 10 ->
			AccountTypeRegex.WEBSITE

		8 ->
			AccountTypeRegex.PHONE

		19 ->
			AccountTypeRegex.ADDRESS

		else -> AccountTypeRegex.WEBSITE
	}

	/**
	 * @param typeId the type
	 * @return the regex group number that matches the real account detail
	 */
	private fun getRegexGroup(typeId: Int) = when (typeId) {
		// These indexes point into the AccountTypeRegex patterns and shift whenever those patterns
		// gain or lose groups.
		1, 2, 25, 15,
		16, 17 -> 6

		7, 11, 3,
		23, 24 -> 5

		22 -> 1

		// Group 0 is the whole match, so these types keep the full cleaned input, such as the
		// stripped phone number.
		6, 8, 5,
		9, 19, 21 -> 0

		26, 27, 18, 28 -> 7

		// Mirrors getRegex's website fallback, so unlisted ids read group 2 of the WEBSITE
		// pattern.
		20, 10 -> 2

		else -> 2
	}
}
