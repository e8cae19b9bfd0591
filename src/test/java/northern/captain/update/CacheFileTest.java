/*
 * Checks CacheFile against Robolectric's external storage state. When mounted, a file round-trips
 * two bytes under data/NavalClash. When unmounted, no directory is made and the data dir falls
 * back to ./.
 */
package northern.captain.update;

import static org.junit.Assert.*;

import android.os.Environment;

import com.badlogic.gdx.Gdx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheFileTest {
	@Test
	public void writesAndReadsBackUnderExternalStorage() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CacheFile file = new CacheFile("scores.dat");
		assertTrue(file.prepareDir());
		try (FileOutputStream out = file.openOutput()) {
			out.write(new byte[] {7, 42});
		}
		try (FileInputStream in = file.openInput()) {
			// Two bytes followed by end of stream (-1) show the file holds exactly what was
			// written.
			assertEquals(7, in.read());
			assertEquals(42, in.read());
			assertEquals(-1, in.read());
		}
		// The file sits under the storage path, and getDataDir gives that folder's absolute path.
		assertTrue(new File(Gdx.files.getExternalStoragePath(), "data/NavalClash/scores.dat").isFile());
		assertEquals(new File(Gdx.files.getExternalStoragePath(), "data/NavalClash").getAbsolutePath(), CacheFile.getDataDir());
	}

	@Test
	public void noDirectoryWithoutStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertFalse(new CacheFile("random").prepareDir());
		assertEquals("./", CacheFile.getDataDir());
	}
}
