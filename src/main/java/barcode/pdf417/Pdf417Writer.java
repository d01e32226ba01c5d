/*
 * Turns a string into a PDF417 barcode bitmap. The public encode copies optional hints into a
 * PDF417 encoder and also picks the margin and error-correction level. encodeLowLevel then builds
 * the symbol, chooses an orientation and a whole-number scale to fit the requested size, and hands
 * the chosen byte grid to toBitMatrix, which adds a white border. Whether the grid was rotated is
 * remembered, because the scaled grid is fetched again from the encoder and needs the same
 * 90-degree turn as the unscaled grid used for measuring.
 */
package barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.pdf417.encoder.Compaction;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

public final class Pdf417Writer implements Writer {

  /**
   * default white space (margin) around the code
   */
  private static final int WHITE_SPACE = 30;

  /**
   * default error correction level
   */
  private static final int DEFAULT_ERROR_CORRECTION_LEVEL = 2;

  /**
   * Encode the contents to PDF417
   *
   * @param contents      The contents to encode in the barcode
   * @param format        The barcode format to generate, must be PDF_417
   * @param width         The preferred width in pixels
   * @param height        The preferred height in pixels
   * @param hints         Additional parameters supplied by the caller (can be null)
   * @return BitMatrix    The generated PDF417 Barcode
   * @throws WriterException
   *          if contents cannot be encoded in a pdf417 barcode
   */
  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
    // Passes null hints, so the default margin of 30 and error-correction level 2 apply.
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                         Map<EncodeHintType,?> hints) throws WriterException{

    // A wrong format is rejected with an unchecked IllegalArgumentException rather than a
    // WriterException.
    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    PDF417 encoder = new PDF417();

    int margin = WHITE_SPACE;
    int errorCorrectionLevel = DEFAULT_ERROR_CORRECTION_LEVEL;

    // Hint values are read through toString, so both typed values and strings work;
    // Boolean.valueOf gives false for any text other than "true", while a bad Compaction name or
    // non-numeric margin or level throws IllegalArgumentException.
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        // Unlike the other hints, this one must already be a Dimensions object; it is cast, not
        // parsed.
        Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(dimensions.getMinCols(),
                dimensions.getMaxCols(),
                dimensions.getMinRows(),
                dimensions.getMaxRows());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel =  Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
      }
    }

    return encodeLowLevel(encoder, contents, errorCorrectionLevel, width, height, margin);
  }

  private static BitMatrix encodeLowLevel(PDF417 encoder,
                                          String contents,
                                          int errorCorrectionLevel,
                                          int width,
                                          int height,
                                          int margin) throws WriterException{

    // Must run before getBarcodeMatrix, since it fills the matrix that is read next.
    encoder.generateBarcodeLogic(contents, errorCorrectionLevel);

    // Scale 1 across and 4 down; this grid is used to measure the symbol's shape and to compute
    // the scale.
    byte[][] bitArray = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
    boolean rotated = false;
    // Rotate when the requested orientation differs from the barcode's
    if ((height > width) != (bitArray[0].length < bitArray.length)) {
      // For example, a requested 100x300 portrait area with a 200-wide, 40-tall grid gives true !=
      // false, so the grid turns into 40 wide by 200 tall.
      bitArray = rotateArray(bitArray);
      rotated = true;
    }

    // Integer division rounds down: a 40-wide grid in a 100-pixel width gives 2. A requested size
    // smaller than the grid gives 0, and then the unscaled grid is used, so the output can exceed
    // the request.
    int scaleX = width / bitArray[0].length;
    int scaleY = height / bitArray.length;
    int scale = scaleX < scaleY ? scaleX : scaleY;

    if (scale > 1) {
      // The encoder's matrix is scaled afresh rather than enlarging bitArray, so it comes back
      // unrotated and must be turned again to match the measured orientation.
      byte[][] scaledArray = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
      if (rotated) {
        scaledArray = rotateArray(scaledArray);
      }
      return toBitMatrix(scaledArray, margin);
    }

    return toBitMatrix(bitArray, margin);

  }

  /**
   * The output is the input plus margin on every side. Rows are written bottom-up, since outputY
   * starts at the last content row and decreases, so input row 0 lands at the bottom. Only cells
   * equal to 1 are set.
   */
  private static BitMatrix toBitMatrix(byte[][] input, int margin) {
    int inputWidth = input[0].length;
    int inputHeight = input.length;
    int outputWidth = inputWidth + margin * 2;
    int outputHeight = inputHeight + margin * 2;
    BitMatrix output = new BitMatrix(outputWidth, outputHeight);
    output.clear();
    for (int inputY = 0, outputY = outputHeight - margin - 1; inputY < inputHeight; inputY++, outputY--) {
      for (int inputX = 0, outputX = margin; inputX < inputWidth; inputX++, outputX++) {
        if (input[inputY][inputX] == 1) {
          output.set(outputX, outputY);
        }
      }
    }
    return output;
  }

  // Rotate the array by 90 degrees
  private static byte[][] rotateArray(byte[][] bitarray) {
    // Swaps the dimensions and turns the grid clockwise: cell (ii, jj) goes to row jj, counted
    // from the right in columns. For example, a 2x3 grid becomes 3x2, and its top-left cell ends
    // at top-right.
    byte[][] temp = new byte[bitarray[0].length][bitarray.length];
    for (int ii = 0; ii < bitarray.length; ii++) {
      int inverseii = bitarray.length - ii - 1;
      for (int jj = 0; jj < bitarray[0].length; jj++) {
        temp[jj][inverseii] = bitarray[ii][jj];
      }
    }
    return temp;
  }
}
