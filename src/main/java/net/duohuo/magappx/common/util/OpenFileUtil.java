package net.duohuo.magappx.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Intents that open a downloaded file in another app: by the file's type, or for any app.
 */
public class OpenFileUtil {

    public static Intent openFile(Context context, String filePath) {
        String name = new File(filePath).getName();
        // Takes the text after the last dot, in lower case: report.PDF gives pdf, and a name
        // without a dot gives an empty extension.
        String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return intent(context, filePath, type == null ? "*/*" : type);
    }

    public static Intent getAllIntent(Context context, String filePath) {
        return intent(context, filePath, "*/*");
    }

    private static Intent intent(Context context, String filePath, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the intent, and the read grant lets the
        // receiving app open the content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus .fileprovider and must match the provider the app
        // declares; getUriForFile throws if the file lies outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath));
        intent.setDataAndType(uri, type);
        return intent;
    }
}
