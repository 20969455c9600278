/*
 * Tests screen recording from the canvas's record menu item. The first choice asks for two
 * permissions (codes 22 and 23), then for capture consent (request 777), and then starts
 * ScreenRecordService with settings read from shared preferences; choosing again stops it. answer
 * and consent play the platform's part for those requests and must be called in that order. The
 * service's static running flag is cleared after each test.
 */
package com.misarex.graffiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.hbisoft.hbrecorder.ScreenRecordService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @After
    public void reset() {
        // isRunning is static and outlives the test, so it is cleared to keep the next test from
        // seeing a running service.
        ScreenRecordService.isRunning = false;
    }

    /**
     * The host's answer to the last permission request, delivered as the platform does (through
     * the request's activity result, which also ends the pending request); a grant is kept.
     */
    private static void answer(Graffiti g, int code, boolean granted) {
        ShadowActivity.PermissionsRequest req = shadowOf(g).getLastRequestedPermission();
        assertEquals(code, req.requestCode);
        if (granted) {
            shadowOf(g.getApplication()).grantPermissions(req.requestedPermissions);
        }
        // The permission request also shows up as a started activity for result; its extras are
        // copied back with a result array that holds 0 for granted or -1 for denied.
        Intent asked = shadowOf(g).getNextStartedActivityForResult().intent;
        shadowOf(g).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtras(asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {granted ? 0 : -1}));
        Host.idle();
    }

    /** Gives capture consent to the request 777 and returns the service intent Graffiti started. */
    private static Intent consent(Graffiti g) {
        ShadowActivity.IntentForResult r = shadowOf(g).getNextStartedActivityForResult();
        // Consent must arrive on request 777; an empty RESULT_OK intent is enough, after which
        // Graffiti starts the service.
        assertEquals(777, r.requestCode);
        shadowOf(g).receiveResult(r.intent, Activity.RESULT_OK, new Intent());
        Host.idle();
        return shadowOf(g).getNextStartedService();
    }

    private static int recordIcon(Graffiti g) {
        // Rebuilds the menu so the icon reflects the current recording state, then reads which
        // drawable resource the icon came from.
        return shadowOf(Host.menu(g).findItem(R.id.itemRecord).getIcon()).getCreatedFromResId();
    }

    @Test
    public void recordAsksPermissionsAndConsentThenRunsTheServiceUntilRecordStopsIt() {
        Graffiti g = Host.openCanvas(R.id.square_btn, 30).get();
        Host.choose(g, R.id.itemRecord);
        answer(g, 22, true);
        answer(g, 23, true);
        Intent started = consent(g);
        assertEquals(ScreenRecordService.class.getName(), started.getComponent().getClassName());
        // The service receives the content uri that Graffiti made for the video as a string extra.
        assertEquals(g.recordUri.toString(), started.getStringExtra("mUri"));

        // Robolectric only records a started service, so the service is built from that intent and
        // given a start command with flags 0 and start id 1.
        ServiceController<ScreenRecordService> service =
                Robolectric.buildService(ScreenRecordService.class, started).create().startCommand(0, 1);
        Host.idle();
        assertTrue(ShadowLog.getLogsForTag("HBRecorder").stream()
                .anyMatch(l -> l.msg.equals("HBRecorderOnStart called")));
        assertEquals(R.drawable.ic_stop, recordIcon(g));

        Host.choose(g, R.id.itemRecord);
        assertEquals(ScreenRecordService.class.getName(),
                shadowOf(g).getNextStoppedService().getComponent().getClassName());
        // Stopping is only recorded, so destroy runs the service's shutdown; Graffiti then shows
        // the toast, clears its recording flag and updates the MediaStore row.
        service.destroy();
        Host.idle();
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(g.recording);
        // The first update on the content resolver must set IS_PENDING to 0, which publishes the
        // saved video.
        ContentValues row = shadowOf(g.getContentResolver()).getUpdateStatements().get(0).getContentValues();
        assertEquals(0, (int) row.getAsInteger(MediaStore.Video.Media.IS_PENDING));
        assertEquals(R.drawable.ic_circle, recordIcon(g));
    }

    @Test
    public void chosenSettingsReachTheServiceAndMissingOrUnknownOnesKeepThePrevious() {
        Graffiti g = Host.openCanvas(R.id.square_btn, 30).get();
        // Granting both permissions up front skips the requests, so choosing record goes straight
        // to consent.
        shadowOf(g.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        PreferenceManager.getDefaultSharedPreferences(g).edit().putBoolean("key_record_audio", false).putString("key_audio_source", "1")
                .putString("key_video_encoder", "3").putString("key_video_resolution", "2")
                .putString("key_video_fps", "4").putString("key_video_bitrate", "5")
                .putString("key_output_format", "2").commit();
        Host.choose(g, R.id.itemRecord);
        Intent first = consent(g);
        assertFalse(first.getBooleanExtra("audio", true));
        // Each preference value picks a setting: audio source 1 gives CAMCODER, encoder 3 gives
        // HEVC, resolution 2 gives 480x854, fps 4 gives 25, bitrate 5 gives 4000000 and format 2
        // gives THREE_GPP.
        assertEquals("CAMCODER", first.getStringExtra("audioSource"));
        assertEquals("HEVC", first.getStringExtra("videoEncoder"));
        assertEquals(480, first.getIntExtra("width", 0));
        assertEquals(854, first.getIntExtra("height", 0));
        assertEquals(25, first.getIntExtra("videoFrameRate", 0));
        assertEquals(4000000, first.getIntExtra("videoBitrate", 0));
        assertEquals("THREE_GPP", first.getStringExtra("outputFormat"));

        // The frame rate is removed and the bitrate is set to 0; both keep the first run's values,
        // while audio source 2 switches to MIC.
        PreferenceManager.getDefaultSharedPreferences(g).edit().remove("key_video_fps").putString("key_video_bitrate", "0")
                .putString("key_audio_source", "2").commit();
        Host.choose(g, R.id.itemRecord);
        Intent second = consent(g);
        assertEquals("MIC", second.getStringExtra("audioSource"));
        assertEquals(25, second.getIntExtra("videoFrameRate", 0));
        assertEquals(4000000, second.getIntExtra("videoBitrate", 0));
    }
}
