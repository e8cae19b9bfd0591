/*
 * Replaces the parent's read: it reads a named package entry in full, takes the public key of that
 * entry's first signing certificate, stores the key encoded in SigningInfo.publicKey, and returns
 * the raw key bytes. The parent then hashes the public key instead of the file's contents.
 */
package northern.captain.update;

import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import northern.captain.seabattle.SigningInfo;
import northern.captain.seabattle.ui.core.UiContext;

public final class JarCertificateChecker extends CertificateChecker {
    @Override
    protected final byte[] readCertificate() throws IOException {
        String entryName = new String(TextCodec.decode("QW5kcm9pZE1hbmlmZXN0LnhtbA=="));
        String apkPath = UiContext.getPackagePath();
        JarFile jarFile = new JarFile(apkPath);
        JarEntry entry = jarFile.getJarEntry(entryName);
        // The size is cast to int; the number of bytes read is not checked here.
        byte[] entryData = new byte[(int)entry.getSize()];
        // The entry has to be read before its certificates become available.
        InputStream inputStream = jarFile.getInputStream(entry);
        inputStream.read(entryData);
        inputStream.close();
        // If the entry has no certificates the result is null, and the resulting
        // NullPointerException is caught in verify as a read failure.
        byte[] encoded = entry.getCertificates()[0].getPublicKey().getEncoded();
        // The write is made while holding the SigningInfo class lock.
        synchronized(SigningInfo.class) {
            SigningInfo.publicKey = TextCodec.encode(encoded);
        }

        return encoded;
    }
}
