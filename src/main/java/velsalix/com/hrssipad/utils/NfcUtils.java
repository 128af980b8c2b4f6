package velsalix.com.hrssipad.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Build;

/**
 * NFC for the screens that read tag ids (foreground dispatch) and for SetNfcAct, which writes tags.
 * Building one for an activity fills the static adapter, pending intent and filters that the
 * activity hands to enableForegroundDispatch; the adapter stays null on a device without NFC.
 */
public class NfcUtils {
    public static NfcAdapter mNfcAdapter;
    public static PendingIntent mPendingIntent;
    public static IntentFilter[] mIntentFilter;
    public static String[][] mTechList;
    /** The package the written tags open (an Android application record). */
    private static String packageName;

    public NfcUtils(Activity activity) {
        if (activity == null) {
            return;
        }
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        packageName = activity.getPackageName();
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        mPendingIntent = PendingIntent.getActivity(activity, 0,
                new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), flags);
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            ndef.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException ignored) {
        }
        mIntentFilter = new IntentFilter[]{ndef, new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)};
        mTechList = new String[][]{{Ndef.class.getName()}, {NdefFormatable.class.getName()}};
    }

    /** The id of the tag the intent carries, as upper-case hex; "" without a tag. */
    public static String readNFCId(Intent intent) {
        Tag tag = intent == null ? null : intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null || tag.getId() == null) {
            return "";
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : tag.getId()) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /**
     * Writes a record that opens this app onto the tag (formatting it first when it is blank).
     * False when the tag takes no NDEF, is read-only or too small, or the write fails.
     */
    public static boolean writeTag(Tag tag) {
        try {
            NdefMessage message = new NdefMessage(new NdefRecord[]{NdefRecord.createApplicationRecord(packageName)});
            Ndef ndef = Ndef.get(tag);
            if (ndef != null) {
                ndef.connect();
                try {
                    if (!ndef.isWritable() || ndef.getMaxSize() < message.toByteArray().length) {
                        return false;
                    }
                    ndef.writeNdefMessage(message);
                    return true;
                } finally {
                    ndef.close();
                }
            }
            NdefFormatable formatable = NdefFormatable.get(tag);
            if (formatable != null) {
                formatable.connect();
                try {
                    formatable.format(message);
                    return true;
                } finally {
                    formatable.close();
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
