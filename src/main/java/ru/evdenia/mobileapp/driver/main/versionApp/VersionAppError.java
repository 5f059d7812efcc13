/*
 * Shows the version dialog layout; its button opens the link from a string resource in whatever
 * app handles ACTION_VIEW for that URI.
 */
package ru.evdenia.mobileapp.driver.main.versionApp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ru.evdenia.mobileapp.R;

public class VersionAppError extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_app);
        View btn = findViewById(R.id.GoToGooglePlay);
        btn.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( getString(R.string.Old_version_link)))));
    }

    @Override
    public void onBackPressed() {
        // Closes every activity in this task's affinity, so back leaves the app instead of
        // returning to earlier screens.
        finishAffinity();
    }
}
