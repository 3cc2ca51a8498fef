/* Stand-in for the com.socio.frame library, which no registry serves: only the members this project calls. */
package com.socio.frame.provider.manager;

import android.content.Intent;
import android.net.Uri;

import com.socio.frame.provider.helper.ResourceHelper;

public class OpenUriProvider {
    public static final String TAG = "OpenUriProvider";
    public static final String ENCODE_CHAR_SET = "UTF-8";

    /**
     * @return url when an installed app can view it, else defaultUrl
     */
    public static String checkUri(String url, String defaultUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return intent.resolveActivity(ResourceHelper.getContext().getPackageManager()) != null ? url : defaultUrl;
    }
}
