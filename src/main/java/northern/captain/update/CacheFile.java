/*
 * Locates a file in a data/NavalClash folder on external storage and opens byte streams on it.
 * Callers must call prepareDir and get true before openOutput or openInput, because only
 * prepareDir sets the path they open. Both open methods return null when the file cannot be
 * opened, so callers must check the result. getDataDir resolves the same folder statically and
 * falls back to "./" when there is no external storage.
 */
package northern.captain.update;

import com.badlogic.gdx.Gdx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Date;

public final class CacheFile {
    /**
     * Holds the data folder while prepareDir builds the path, then the file inside it; null until
     * prepareDir succeeds.
     */
    private File dir;
    /**
     * Once prepareDir has set this, later calls skip the exists/mkdirs check for the folder.
     */
    private boolean dirCreated = false;
    private String fileName;
    /**
     * Static, so one value is shared by every instance; this class only reads and writes it
     * through isEnabled and setEnabled.
     */
    private static boolean enabled = false;

    public CacheFile(String name) {
        if ("random".equals(name)) {
            // The name is the current clock in milliseconds plus ".t", so a reading of 12345 gives
            // "12345.t".
            this.fileName = Long.toString((new Date()).getTime()) + ".t";
        } else {
            this.fileName = name;
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Falls back to "./" when Gdx.files.isExternalStorageAvailable() is false; otherwise creates data/NavalClash under
     * Gdx.files.getExternalStoragePath() if it is missing and returns its absolute path.
     */
    public static String getDataDir() {
        String dataDir;
        if (!Gdx.files.isExternalStorageAvailable()) {
            dataDir = "./";
        } else {
            File f = new File(Gdx.files.getExternalStoragePath());
            f = new File(f, "data/NavalClash");

            if (!f.exists()) {
                f.mkdirs();
            }

            dataDir = f.getAbsolutePath();
        }

        return dataDir;
    }

    /**
     * Must return true before openOutput or openInput, which open the path set here. Returns false
     * and leaves the path unset when Gdx.files.isExternalStorageAvailable() is false.
     */
    public final boolean prepareDir() {
        boolean available = Gdx.files.isExternalStorageAvailable();
        if (!available) {
            return false;
        } else {
            // Each call rebuilds the path from the storage root, so repeated calls do not append
            // the file name twice.
            this.dir = new File(Gdx.files.getExternalStoragePath());
            this.dir = new File(this.dir, "data/NavalClash");

            if (!this.dirCreated && !this.dir.exists()) {
                this.dir.mkdirs();
            }

            this.dirCreated = true;
            this.dir = new File(this.dir, this.fileName);
            return true;
        }
    }

    public final FileOutputStream openOutput() {
        FileOutputStream result = null;

        try {
            // Passing false truncates an existing file instead of appending to it.
            result = new FileOutputStream(this.dir, false);
        } catch (FileNotFoundException e) {
        }

        return result;
    }

    public final FileInputStream openInput() {
        FileInputStream result = null;

        try {
            result = new FileInputStream(this.dir);
        } catch (FileNotFoundException e) {
        }

        return result;
    }
}
