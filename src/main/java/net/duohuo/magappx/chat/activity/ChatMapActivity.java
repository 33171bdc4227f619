/*
 * Reads a place from the intent extras into the two text views and the coordinate fields; a
 * missing coordinate defaults to 0. The open-map click builds a geo: URI from those fields and the
 * shown title, and starts an activity of the device that can view it.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Shows a place from the extras latitude, longitude, title and des, and hands it to a map app of
 * the device on request.
 */
public class ChatMapActivity extends MagBaseActivity {
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.des)
    TextView desV;

    double latitude;
    double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_map);
        getNavigator().setTitle("位置");
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        titleV.setText(getIntent().getStringExtra("title"));
        desV.setText(getIntent().getStringExtra("des"));
    }

    @OnClick(R.id.open_map)
    void onOpenMap() {
        // Example: latitude 31.2, longitude 121.5 and title A B give
        // geo:31.2,121.5?q=31.2,121.5(A%20B), the encoded label in parentheses after the query
        // point.
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(String.valueOf(titleV.getText())) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // With no app able to handle the URI the click does nothing, instead of startActivity
        // throwing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
