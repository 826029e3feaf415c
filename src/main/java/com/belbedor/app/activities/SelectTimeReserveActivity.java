/*
 * Collects a reservation's zone, day, start hour and hour count, keeps a summary panel in step
 * with them, and takes the user through check, confirm and pre-reserve. Zones load once, with the
 * stored box zone preselected. Choosing a zone or day reloads the start hours, which for a later
 * day come from that day's free windows; for "now" none are needed because the start is the
 * current time. A free slot opens the summary dialog, whose confirmation pre-reserves and opens
 * the national-code screen. A taken slot offers suggestions that loop back into the same check.
 */
package com.belbedor.app.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belbedor.app.R;
import com.belbedor.app.dagger.DaggerEntityComponent;
import com.belbedor.app.dagger.EntityComponent;
import com.belbedor.app.database.DatabaseHelper;
import com.belbedor.app.databinding.ActivitySelectTimeReserveBinding;
import com.belbedor.app.dialogs.ReserveSuggestionsDialog;
import com.belbedor.app.dialogs.ReserveSummaryDialog;
import com.belbedor.app.enums.Enum_ApiResultStatus;
import com.belbedor.app.models.BelbeDorAvailable;
import com.belbedor.app.models.BelbeDorAvailableFreeWindows;
import com.belbedor.app.models.Zone;
import com.belbedor.app.persian.PersianToast;
import com.belbedor.app.utils.PersianNumber;
import com.belbedor.app.webservice.base.ApiResult;
import com.belbedor.app.webservice.base.ApiResultListener;
import com.belbedor.app.webservice.base.ZoneResultListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Step 1 of a reservation: zone, day (now, tomorrow or a picked day), start hour and hours. The
 * slot is checked on the server, confirmed in a summary dialog and pre-reserved; a taken slot
 * offers the server's suggestions.
 */
public class SelectTimeReserveActivity extends AppCompatActivity {
    /**
     * Upper bound of the hours spinner, which lists 1 to 12; getRentTime maps a position back to
     * its count.
     */
    private static final int MAX_HOURS = 12;
    /**
     * Format of every start time sent to the server and of the free windows parsed from it.
     */
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    private ActivitySelectTimeReserveBinding binding;
    private EntityComponent _component;
    private DatabaseHelper dbHelper;
    /**
     * Parallel to the zone spinner's items: spinner position i is zones.get(i).
     */
    private final List<Zone> zones = new ArrayList<>();
    /**
     * Sorted start hours of the chosen day, parallel to the start-time spinner; empty while
     * startNow is set or while a request runs.
     */
    private final List<Integer> startHours = new ArrayList<>();
    /**
     * The chosen day; with startNow the reservation starts at the moment of the check.
     */
    private Calendar selectedDay = Calendar.getInstance();
    /**
     * True for the now button and at launch. It hides the start-hour picker and makes getStartTime
     * return the current time.
     */
    private boolean startNow = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectTimeReserveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        _component = DaggerEntityComponent.builder().build();
        dbHelper = new DatabaseHelper(this);

        List<String> hours = new ArrayList<>();
        for (int hour = 1; hour <= MAX_HOURS; hour++) {
            hours.add(String.valueOf(hour));
        }
        binding.spinnerHours.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item_right, hours));

        // Hour count and start hour only change the summary; the zone spinner has its own listener
        // because a new zone needs new start hours.
        AdapterView.OnItemSelectedListener summaryListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateSummary();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        binding.spinnerHours.setOnItemSelectedListener(summaryListener);
        binding.spinnerStartTime.setOnItemSelectedListener(summaryListener);
        binding.spinnerZones.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadStartHours();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Now and tomorrow both carry the current clock time, but for a later day only the date
        // part is used.
        binding.btnNow.setOnClickListener(v -> selectDay(Calendar.getInstance(), true));
        binding.btnTomorrow.setOnClickListener(v -> {
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            selectDay(tomorrow, false);
        });
        // The picker opens on the chosen day; its month is zero-based like Calendar's, so it
        // passes straight into set.
        binding.btnCustom.setOnClickListener(v -> new DatePickerDialog(this, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            selectDay(picked, false);
        }, selectedDay.get(Calendar.YEAR), selectedDay.get(Calendar.MONTH), selectedDay.get(Calendar.DAY_OF_MONTH)).show());
        binding.btnCheck.setOnClickListener(v -> {
            Zone zone = getSelectedZone();
            String startTime = getStartTime();
            // A zone list that failed to load, or a later day with no free hour, stops here with
            // the no-free-time message.
            if (zone == null || startTime == null) {
                PersianToast.makeText(this, getString(R.string.error_no_free_time), Toast.LENGTH_LONG);
                return;
            }
            checkAvailability(String.valueOf(zone.getId()), zone.getName(), startTime, getRentTime());
        });

        // With startNow set, this only resets the start hours and fills the summary; the zone
        // selection in loadZones comes afterwards.
        selectDay(selectedDay, true);
        loadZones();
    }

    private void loadZones() {
        _component.getReservationModule().getZones(new ZoneResultListener() {
            @Override
            public void onSuccess(List<Zone> result) {
                // Cleared before the refill so the list stays parallel to the new adapter.
                zones.clear();
                zones.addAll(result);
                List<String> names = new ArrayList<>();
                // Falls back to the first zone when none matches the stored box zone; if several
                // match, the last one is kept.
                int boxZoneIndex = 0;
                String boxZone = dbHelper.getLastBoxZoneValue();
                for (int i = 0; i < zones.size(); i++) {
                    names.add(zones.get(i).getName());
                    if (String.valueOf(zones.get(i).getId()).equals(boxZone)) {
                        boxZoneIndex = i;
                    }
                }
                binding.spinnerZones.setAdapter(new ArrayAdapter<>(SelectTimeReserveActivity.this,
                        R.layout.spinner_zone_item, android.R.id.text1, names));
                // The selection, once laid out, loads the start hours of that zone.
                binding.spinnerZones.setSelection(boxZoneIndex);
            }

            @Override
            public void onFailure(Enum_ApiResultStatus errorStatus, String errorMessage) {
                PersianToast.makeText(SelectTimeReserveActivity.this,
                        errorMessage != null ? errorMessage : "خطا در دریافت محل‌ها", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Stores the day and mode, then reloads the start hours so the picker never shows hours of the
     * previous day.
     */
    private void selectDay(Calendar day, boolean now) {
        selectedDay = day;
        startNow = now;
        binding.startTimeContainer.setVisibility(now ? View.GONE : View.VISIBLE);
        loadStartHours();
    }

    /**
     * For a later day, the start hours are the whole hours that fit inside the free windows of
     * the zone's boxes on that day.
     */
    private void loadStartHours() {
        // Emptied first, so the picker shows nothing from a previous zone or day until the reply
        // arrives; it stays empty for now or without a zone.
        startHours.clear();
        setStartHourAdapter();
        Zone zone = getSelectedZone();
        if (startNow || zone == null) {
            return;
        }
        // The day key in "yyyy-MM-dd" is sent to the server and compared with each hour in
        // addWholeHours.
        final String gdate = dateFormat.format(selectedDay.getTime());
        _component.getReservationModule().getDayAvailability(String.valueOf(zone.getId()), gdate, new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult result) {
                // The TreeSet merges hours that are free in several boxes and keeps them
                // ascending, e.g. boxes free at 10, 11 and at 11, 14 give 10, 11, 14.
                TreeSet<Integer> hours = new TreeSet<>();
                // A reply without boxes, or a box without windows, adds nothing instead of
                // failing.
                for (BelbeDorAvailable box : result.getBoxes() == null ? new ArrayList<BelbeDorAvailable>() : result.getBoxes()) {
                    if (box.getFreeWindows() == null) continue;
                    for (BelbeDorAvailableFreeWindows window : box.getFreeWindows()) {
                        addWholeHours(hours, window, gdate);
                    }
                }
                startHours.clear();
                startHours.addAll(hours);
                setStartHourAdapter();
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message) {
                PersianToast.makeText(SelectTimeReserveActivity.this,
                        message != null ? message : "خطا در دریافت زمان‌های آزاد", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Adds each whole hour h of gdate for which h:00 to h+1:00 lies inside the window. For a
     * window from 09:20:00 to 12:00:00, the start moves to 10:20 and then 10:00; the loop adds 10
     * and 11 and stops at 12, because 12:00 plus an hour passes the end. Hours of a window that
     * crosses midnight are skipped when they fall on another date.
     */
    private void addWholeHours(TreeSet<Integer> hours, BelbeDorAvailableFreeWindows window, String gdate) {
        try {
            Date end = dateTimeFormat.parse(window.getEnd());
            Calendar hour = Calendar.getInstance();
            hour.setTime(dateTimeFormat.parse(window.getStart()));
            // Only an exact hour is kept as is; any minute or second moves the start to the next
            // hour before the minutes are cleared.
            if (hour.get(Calendar.MINUTE) > 0 || hour.get(Calendar.SECOND) > 0) {
                hour.add(Calendar.HOUR_OF_DAY, 1);
            }
            hour.set(Calendar.MINUTE, 0);
            hour.set(Calendar.SECOND, 0);
            hour.set(Calendar.MILLISECOND, 0);
            // A window shorter than one whole hour after rounding adds nothing.
            while (hour.getTimeInMillis() + 3600_000L <= end.getTime()) {
                if (dateFormat.format(hour.getTime()).equals(gdate)) {
                    hours.add(hour.get(Calendar.HOUR_OF_DAY));
                }
                hour.add(Calendar.HOUR_OF_DAY, 1);
            }
        } catch (ParseException e) {
            // A window not in "yyyy-MM-dd HH:mm:ss" is left out.
        }
    }

    /**
     * Labels are two-digit hours, e.g. 9 becomes "09:00". The summary refreshes because replacing
     * the adapter changes the selected start.
     */
    private void setStartHourAdapter() {
        List<String> labels = new ArrayList<>();
        for (Integer hour : startHours) {
            labels.add(String.format(Locale.US, "%02d:00", hour));
        }
        binding.spinnerStartTime.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item_right, labels));
        updateSummary();
    }

    /**
     * Null before zones load, for an empty list, or with no selection (position -1).
     */
    private Zone getSelectedZone() {
        int position = binding.spinnerZones.getSelectedItemPosition();
        return position >= 0 && position < zones.size() ? zones.get(position) : null;
    }

    /**
     * Position 0 means 1 hour, so position 2 gives "3"; with no selection this gives "0".
     */
    private String getRentTime() {
        return String.valueOf(binding.spinnerHours.getSelectedItemPosition() + 1);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", or null when a later day has no free hour to start at.
     */
    private String getStartTime() {
        if (startNow) {
            // Taken at each call, so every check of now sends the moment of the click, seconds
            // included.
            return dateTimeFormat.format(new Date());
        }
        int position = binding.spinnerStartTime.getSelectedItemPosition();
        if (position < 0 || position >= startHours.size()) {
            return null;
        }
        // For example, start hour 9 gives the chosen date followed by " 09:00:00".
        return dateFormat.format(selectedDay.getTime()) + String.format(Locale.US, " %02d:00:00", startHours.get(position));
    }

    /**
     * "weekday - yyyy-MM-dd", the form ReserveSummaryDialog splits.
     */
    private String getReserveDate(Date day) {
        // Weekday name in the fa locale, then the numeric date.
        return new SimpleDateFormat("EEEE", new Locale("fa")).format(day) + " - " + dateFormat.format(day);
    }

    /**
     * Runs on every picker change. For now it shows the time of this call, not a fixed start.
     */
    private void updateSummary() {
        String reserveDate = getReserveDate(selectedDay.getTime());
        String startTime = getStartTime();
        Zone zone = getSelectedZone();
        binding.lblSelectedDate.setText(reserveDate);
        // Characters 11 to 15 of the start time are "HH:mm", e.g. "09:00" from a time ending in "
        // 09:00:00".
        binding.lblReservationDate.setText(startTime == null ? reserveDate : reserveDate + " " + startTime.substring(11, 16));
        binding.lblReservationDuration.setText(getString(R.string.label_payment_three_title).replace("{hour}", getRentTime()));
        binding.lblReservationZone.setText(zone == null ? "-" : zone.getName());
    }

    /**
     * Asks the server whether the slot is free. A free reply carries the box, price and discounted
     * price that the summary dialog shows.
     */
    private void checkAvailability(String zoneId, String zoneName, String startTime, String rentTime) {
        _component.getReservationModule().getReserveAvailability(zoneId, startTime, rentTime, new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult result) {
                showSummary(result, zoneId, zoneName, startTime, rentTime);
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message) {
                PersianToast.makeText(SelectTimeReserveActivity.this,
                        message != null ? message : "امکان رزرو در زمان انتخاب‌شده وجود ندارد", Toast.LENGTH_LONG);
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message, ApiResult errorResult) {
                // Without suggestions, this falls back to the plain toast of the two-argument
                // failure.
                if (errorResult == null || errorResult.getSuggestionList() == null || errorResult.getSuggestionList().isEmpty()) {
                    onFailure(status, message);
                    return;
                }
                // Picking a suggestion reruns this check with the suggestion's zone, start and
                // hours, so a suggested slot is checked again before its summary.
                new ReserveSuggestionsDialog(SelectTimeReserveActivity.this, message, startTime,
                        errorResult.getSuggestionList(),
                        suggestion -> checkAvailability(suggestion.getZoneId(), suggestion.getZoneName(),
                                suggestion.getStartTime(), String.valueOf(suggestion.getRentTime())),
                        null).show();
            }
        });
    }

    /**
     * Builds the confirmation from the availability reply and the requested slot; an unparsable
     * start time shows nothing.
     */
    private void showSummary(ApiResult available, String zoneId, String zoneName, String startTime, String rentTime) {
        Date start;
        try {
            start = dateTimeFormat.parse(startTime);
        } catch (ParseException e) {
            return;
        }
        // The end is the start plus the hour count, e.g. 10:00 with "3" gives 13:00; the long
        // constant keeps the millisecond product in long.
        Date end = new Date(start.getTime() + Integer.parseInt(rentTime) * 3600_000L);
        String reserveDate = getReserveDate(start);
        String boxId = String.valueOf(available.getBoxid());
        // A missing price shows as 0. The base price arrives as text and the discounted one as a
        // number.
        int basePrice = available.getPrice() == null ? 0 : Integer.parseInt(available.getPrice());
        int finalPrice = available.getPriceBuck() == null ? 0 : available.getPriceBuck();
        String priceUnit = " " + getString(R.string.label_price_unit);

        new ReserveSummaryDialog(this, reserveDate, zoneName, boxId, timeFormat.format(start), timeFormat.format(end),
                rentTime, PersianNumber.commaSeparated(basePrice) + priceUnit, PersianNumber.commaSeparated(finalPrice) + priceUnit,
                dialog -> {
                    // The loading state covers the pre-reserve request; only failure lifts it,
                    // since success dismisses the dialog.
                    dialog.setLoading(true);
                    // The kiosk flag from the local database goes along with the request.
                    _component.getReservationModule().preReserve(zoneId, startTime, rentTime, isKiosk(), new ApiResultListener() {
                        @Override
                        public void onSuccess(ApiResult result) {
                            dialog.dismiss();
                            Intent intent = new Intent(SelectTimeReserveActivity.this, EnterNationalCodeReserveActivity.class);
                            // These keys are the ones InvoiceReserveActivity reads: reserve id,
                            // date, box, times, hours and both prices.
                            intent.putExtra("RESERVE_ID", result.getReserveId());
                            intent.putExtra("RESERVE_DATE", reserveDate);
                            intent.putExtra("BOX_ID", boxId);
                            intent.putExtra("START_TIME", timeFormat.format(start));
                            intent.putExtra("END_TIME", timeFormat.format(end));
                            intent.putExtra("HOUR_COUNT", Integer.parseInt(rentTime));
                            intent.putExtra("BASE_PRICE", basePrice);
                            intent.putExtra("FINAL_PRICE", finalPrice);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(Enum_ApiResultStatus status, String message) {
                            dialog.setLoading(false);
                            PersianToast.makeText(SelectTimeReserveActivity.this,
                                    message != null ? message : "خطا در ثبت پیش رزرو", Toast.LENGTH_LONG);
                        }
                    });
                }, null).show();
    }

    /**
     * True only for a stored "true" in any case or "1"; null or any other value gives false.
     */
    private boolean isKiosk() {
        String value = dbHelper.getLastIsKioskValue();
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
