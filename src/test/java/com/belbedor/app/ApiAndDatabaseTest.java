/*
 * Drives the API modules against StandIns.backend and opens DatabaseHelper over databases left by
 * older installs. An Outcome records whichever listener callback fires, and await polls the main
 * looper until one has fired. The first test checks that a reply counts as success either by its
 * type field or by its success flag. It also checks that error bodies are parsed and passed on
 * with their message. The second test writes each old schema by hand, then lets DatabaseHelper
 * upgrade it.
 */
package com.belbedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.belbedor.app.configs.Constants;
import com.belbedor.app.dagger.DaggerEntityComponent;
import com.belbedor.app.dagger.EntityComponent;
import com.belbedor.app.database.DatabaseHelper;
import com.belbedor.app.enums.Enum_ApiResultStatus;
import com.belbedor.app.webservice.base.ApiResult;
import com.belbedor.app.webservice.base.ApiResultListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * RetrofitApiCaller's success and failure rules against the backend stand-in, and the database
 * upgrade of older installs.
 */
public class ApiAndDatabaseTest extends AppTest {

    /** What one request ended in. */
    private static class Outcome implements ApiResultListener {
        ApiResult success;
        String failure;
        ApiResult errorResult;
        boolean done;

        @Override
        public void onSuccess(ApiResult apiResult) {
            success = apiResult;
            done = true;
        }

        @Override
        public void onFailure(Enum_ApiResultStatus errorStatus, String errorMessage) {
            failure = errorMessage;
            done = true;
        }

        /**
         * Keeps the parsed error body, then delegates so that the message and the done flag are
         * set in one place.
         */
        @Override
        public void onFailure(Enum_ApiResultStatus errorStatus, String errorMessage, ApiResult errorResult) {
            this.errorResult = errorResult;
            onFailure(errorStatus, errorMessage);
        }

        /**
         * Uses waitUntil, which drains the main looper where the replies are posted. It fails the
         * test after twenty seconds.
         */
        Outcome await() throws InterruptedException {
            waitUntil(() -> done);
            return this;
        }
    }

    @Test
    public void typeOrSuccessFlagDecidesAndErrorBodiesAreRead() throws Exception {
        EntityComponent component = DaggerEntityComponent.create();
        Outcome typeSuccess = new Outcome();
        component.getBoxModule().send("1234", typeSuccess);
        // Box 1234 is expected to succeed through its type field, with its serial prefixed SN-.
        assertEquals("SN-1234", typeSuccess.await().success.getSerial());

        // Box 9999 gets an error-typed body in a 404 reply. The listener must receive that body
        // and its message, and no ERROR CONVERT log may appear.
        Outcome typeErrorIn404 = new Outcome();
        component.getBoxModule().send("9999", typeErrorIn404);
        assertNull(typeErrorIn404.await().success);
        assertEquals("error", typeErrorIn404.errorResult.getType());
        assertEquals(typeErrorIn404.errorResult.getMessage(), typeErrorIn404.failure);
        assertTrue(ShadowLog.getLogsForTag("ERROR CONVERT").isEmpty());

        Outcome flagSuccess = new Outcome();
        component.getReservationModule().getDayAvailability("1", "2030-02-01", flagSuccess);
        // This reply carries no type field, so success has to come from the success flag.
        assertNull(flagSuccess.await().success.getType());
        assertNotNull(flagSuccess.success.getBoxes());

        Outcome flagFailure = new Outcome();
        // Reserve 999999 with code 0000 is expected to return success false, which must reach
        // onFailure together with its body.
        component.getReservationModule().verifyReserveOtp(999999, "0000", flagFailure);
        assertNull(flagFailure.await().success);
        assertEquals(Boolean.FALSE, flagFailure.errorResult.getSuccess());
        assertNotNull(flagFailure.failure);
    }

    /**
     * Deletes any earlier file, then writes a box table shaped like the given version with one
     * row. Opening DatabaseHelper afterwards makes it upgrade the table. The columns argument adds
     * what that version already had.
     */
    private DatabaseHelper upgradeFrom(int version, String columns) {
        File path = app.getDatabasePath(Constants.DATABASE_NAME);
        path.getParentFile().mkdirs();
        path.delete();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE box (id INTEGER PRIMARY KEY AUTOINCREMENT, box_id TEXT, serial TEXT,"
                + " secret TEXT, price TEXT" + columns + ", created_at DATETIME DEFAULT CURRENT_TIMESTAMP)");
        old.execSQL("INSERT INTO box (box_id, price) VALUES ('1111', '9000')");
        old.setVersion(version);
        old.close();

        DatabaseHelper db = new DatabaseHelper(app);
        // The row written before the upgrade must still be read back.
        assertEquals("1111", db.getLastEnteredValue());
        // An insert using all eight values, read back afterwards, shows that the zone, kiosk and
        // POS columns exist after the upgrade.
        db.insertValue("3456", "SN", "secret", "3", "25000", "1", "127.0.0.1", "9100");
        assertEquals("3", db.getLastBoxZoneValue());
        assertEquals("1", db.getLastIsKioskValue());
        assertTrue(db.hasLastPosConnectionValue());
        return db;
    }

    @Test
    public void databaseUpgradesFromVersionsOneAndTwo() {
        // Version 1 has none of the later columns. Version 2 already has is_kiosk, pos_id and
        // pos_port, so the upgrade must not fail on columns that are already there.
        upgradeFrom(1, "").close();
        upgradeFrom(2, ", is_kiosk TEXT, pos_id TEXT, pos_port TEXT").close();
    }
}
