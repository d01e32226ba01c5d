/*
 * Turns a string into an Aztec symbol drawn on a BitMatrix of at least the requested size. Hints
 * may override the charset, error-correction percent and layer count; ZXing's Encoder builds the
 * symbol, and renderMatrix scales it by one whole-number factor and centres it with blank padding.
 */
package barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

/**
 * This object renders an Aztec code as a {@link BitMatrix}.
 *
 */
public final class AztecWriter implements Writer {

  /**
   * default constructor.
   */
  public AztecWriter() {
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                         BarcodeFormat format,
                         int width,
                         int height,
                         Map<EncodeHintType, ?> hints) {

    // Defaults used when no hint is given: ISO-8859-1 text, 33 percent error correction, and
    // layers 0, which is passed to the Encoder unchanged.
    Charset charset = StandardCharsets.ISO_8859_1;
    int eccPercent = 33;
    int layers = 0;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // Hint values are read through toString, so an Integer or a numeric String both work;
        // other text throws NumberFormatException.
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return encodeAztec(contents, format, width, height, charset, eccPercent, layers);
  }

  private static BitMatrix encodeAztec(String contents,
                                       BarcodeFormat format,
                                       int width,
                                       int height,
                                       Charset charset,
                                       int eccPercent,
                                       int layers) {

    // The format is checked only after the hints have been parsed, so a bad hint fails before a
    // wrong format does.
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }

    AztecCode aztec = Encoder.encode(contents.getBytes(charset), eccPercent, layers);

    return renderMatrix(aztec, width, height);
  }
  

  /**
   * Renders a Aztec code into a {@link BitMatrix}.
   *
   * @param aztec Aztec representation.
   * @param width Requested width.
   * @param height Requested height.
   *
   * @return Rendered matrix of Aztec with padding.
   */
  private static BitMatrix renderMatrix(AztecCode aztec, int width, int height) {
    BitMatrix matrix = aztec.getMatrix();
    if (matrix == null) {
      throw new IllegalStateException();
    }
    int matrixWidth = matrix.getWidth();
    int matrixHeight = matrix.getHeight();
    // The output never shrinks below the symbol: a request smaller than the matrix yields the
    // matrix size at scale 1.
    int outputWidth = Math.max(width, matrixWidth);
    int outputHeight = Math.max(height, matrixHeight);

    // Example: a 23x23 symbol into 100x50 gives scale min(4, 2) = 2, a 46x46 image, left padding
    // (100 - 46) / 2 = 27 and top padding (50 - 46) / 2 = 2.
    int scale = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
    int leftPadding = (outputWidth - (matrixWidth * scale)) / 2;
    int topPadding = (outputHeight - (matrixHeight * scale)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);
    for (int y = 0, outputY = topPadding; y < matrixHeight; y++, outputY += scale) {
      for (int x = 0, outputX = leftPadding; x < matrixWidth; x++, outputX += scale) {
        if (matrix.get(x, y)) {
          // Each set module becomes a filled scale-by-scale square at its padded position.
          output.setRegion(outputX, outputY, scale, scale);
        }
      }
    }
    return output;
  }
}
