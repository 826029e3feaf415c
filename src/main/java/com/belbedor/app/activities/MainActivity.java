/*
 * Builds the home screen: it shows the app's version name and opens the time-choice screen from
 * its button. On every creation it starts the SignalR command service in the foreground, passing
 * the hub address and the box id last stored in the local database.
 */
package com.belbedor.app.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belbedor.app.database.DatabaseHelper;
import com.belbedor.app.databinding.ActivityMainBinding;
import com.belbedor.app.signalr.SignalRCommandService;
import com.belbedor.app.signalr.SignalRConfig;

/**
 * Home screen: shows the version, starts a reservation, and keeps the remote-command service
 * running for the stored box.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            binding.lblSoftwareVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info the version label is blank rather than the screen failing.
            binding.lblSoftwareVersion.setText("");
        }
        binding.btnAction.setOnClickListener(v -> startActivity(new Intent(this, SelectTimeReserveActivity.class)));

        String boxId = new DatabaseHelper(this).getLastEnteredValue();
        // Runs on each onCreate, so recreating this screen sends the service a new start intent
        // with the current stored box id.
        ContextCompat.startForegroundService(this, SignalRCommandService.intent(this, SignalRConfig.HUB_URL, boxId));
    }
}
