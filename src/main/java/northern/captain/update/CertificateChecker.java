/*
 * Reads a certificate entry from the app package, hashes it with SHA-1 and lets SignatureVerifier
 * pick and schedule one of six tasks by the result. Subclasses change only what readCertificate
 * returns. Each failure path schedules a fixed pair of fallback tasks instead.
 */
package northern.captain.update;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import northern.captain.seabattle.ui.core.UiContext;
import northern.captain.seabattle.ui.widgets.ScheduledTask;
import northern.captain.seabattle.ui.widgets.Scheduler;

public class CertificateChecker {
    protected byte[] readCertificate() throws IOException {
        // The entry name is stored encoded and decoded at run time.
        String entryName = new String(TextCodec.decode("TUVUQS1JTkYvQ0VSVC5SU0E="));
        String apkPath = UiContext.getPackagePath();
        ZipFile zipFile = new ZipFile(apkPath);
        ZipEntry entry = zipFile.getEntry(entryName);
        long length = entry.getSize();
        // The buffer is sized from the size the zip entry declares, cast to int.
        byte[] data = new byte[(int)length];
        InputStream inputStream = zipFile.getInputStream(entry);
        int read = inputStream.read(data);
        inputStream.close();
        // One read call must fill the whole buffer; a shorter read is reported as an IOException.
        if (read != length) {
            throw new IOException("size is unequal");
        }
        return data;
    }

    public final void verify() {
        try {
            byte[] certificateData = this.readCertificate();
            String hash = SignatureVerifier.sha1Hash(certificateData);

            // Array positions match SignatureVerifier.HASHES: index i runs when the hash equals
            // HASHES[i], and index 5 runs when none match.
            ScheduledTask[] tasks = new ScheduledTask[]{new SendFirstProbeTask(this), new SendSecondProbeTask(this), new SendThirdProbeTask(this), new SendFourthProbeTask(this), new SendFifthProbeTask(this), new SendSixthProbeTask(this)};
            SignatureVerifier.scheduleProbes(hash, tasks);
        } catch (IOException | NullPointerException e) {
            // A read failure (or a package without the entry) schedules two tasks; the 12 s one runs well before the 43 s one.
            Scheduler.instance.schedule(new PostExitTask(this), 43000L);
            Scheduler.instance.schedule(new PostProbeTask(this), 12000L);
        } catch (NoSuchAlgorithmException e) {
            // When SHA-1 is unavailable, a retry task is posted at 12 s and an exit task at 45 s.
            Scheduler.instance.schedule(new PostFailTask(this), 45000L);
            Scheduler.instance.schedule(new PostRetryTask(this), 12000L);
        } catch (Throwable e) {
        }

    }
}
