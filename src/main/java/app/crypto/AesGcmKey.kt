/*
 * Wraps raw bytes as an AES SecretKeySpec and supplies the IV parameter spec for AES-GCM calls.
 * Construction throws GeneralSecurityException when c_2.ALGORITHM_REQUIRES_BORINGCRYPTO.a()
 * returns false.
 */
package app.crypto

import android.os.Build
import androidx.compose.ui.platform.t0_2
import f5.r_2
import w4.c_2
import z4.x
import java.security.GeneralSecurityException
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import merged.i_2

class AesGcmKey(
  bytes: ByteArray
) {
  val enabled: Boolean
  val keySpec: SecretKeySpec

  init {
    if (!c_2.ALGORITHM_REQUIRES_BORINGCRYPTO.a()) {
      throw GeneralSecurityException(
        "Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.")
    }
    r_2.a(bytes.size)
    keySpec = SecretKeySpec(bytes, "AES")
    enabled = true
  }

  companion object {
    // On Android API level 19 and below the IV is passed as a plain IvParameterSpec.
    fun parameterSpec(iv: ByteArray): AlgorithmParameterSpec {
      val ivSize = iv.size
      if (i_2.w0()) {
        x.a
        val sdkInt: Int? =
          if (System.getProperty("java.vendor") != "The Android Project") null else Build.VERSION.SDK_INT
        if ((sdkInt ?: -1) <= 19) {
          return IvParameterSpec(iv, 0, ivSize)
        }
      }
      // The tag length is 8 * 16 = 128 bits, and the spec covers the whole IV.
      return GCMParameterSpec(8 * 16, iv, 0, ivSize)
    }

    val LOCK = t0_2(1)
  }
}
