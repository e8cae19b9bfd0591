/*
 * Compares a certificate hash with five known encoded SHA-1 values and schedules the task at the
 * matching index, or index 5 when none match. The delay is a random whole number of seconds
 * between 5 and 34. sha1Hash produces the encoded string form that is compared.
 */
package northern.captain.update;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import northern.captain.seabattle.ui.widgets.ScheduledTask;
import northern.captain.seabattle.ui.widgets.Scheduler;

public final class SignatureVerifier {
    private static final String[] HASHES = new String[]{"PdcZS9I7B++9MzS6MSxiAmkcVaI=", "qqqcPng0M9/oQ2JHs2+WF89Aowg=", "wFC5e/+p6G6Q2H3mUZZYKo+P4cY=", "TMpxXtcrdLBQdD5HFvQO6kzY96k=", "bMzbzOvBMRQcq6FZPvxt25svEJQ="};
    private static final Random RANDOM = new Random();

    public static void scheduleProbes(String certificateHash, ScheduledTask[] tasks) {
        // A hash that matches none of the known ones selects the task after the last known index.
        int selected = HASHES.length;

        // The loop never stops early, so if several entries matched, the last one would win.
        for(int i = 0; i < HASHES.length; ++i) {
            if (HASHES[i].equals(certificateHash)) {
                selected = i;
            }
        }

        ScheduledTask task = tasks[selected];
        // nextInt(30) gives 0 to 29, so the delay is 5000 to 34000 ms; a draw of 12 gives 17000.
        Scheduler.instance.schedule(task, 5000 + RANDOM.nextInt(30) * 1000);


    }

    public static String sha1Hash(byte[] certificateData) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        digest.reset();
        digest.update(certificateData);
        byte[] encoded = digest.digest();
        // The digest goes through TextCodec.encode so it can be compared with the HASHES strings.
        return TextCodec.encode(encoded);
    }
}
