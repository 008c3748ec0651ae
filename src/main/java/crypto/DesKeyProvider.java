/*
 * Builds a new DES SecretKeySpec from a fixed ASCII string on every call, and that string supplies
 * the 8 bytes DES takes.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

/**
 * The DES key that the question and glossary assets are sealed with.
 */
public class DesKeyProvider {

    public static Key getKey() {
        return new SecretKeySpec("cm-quiz!".getBytes(StandardCharsets.US_ASCII), "DES");
    }
}
