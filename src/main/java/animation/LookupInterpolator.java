package animation;

import android.view.animation.Interpolator;

/**
 * An interpolator that linearly interpolates between evenly spaced values of a lookup table.
 *
 */

abstract class LookupInterpolator implements Interpolator {
    private final float[] mValues;
    private final float mStepSize;

    public LookupInterpolator(float[] values) {
        mValues = values;
        mStepSize = 1.f /(values.length-1);
    }

    @Override
    public float getInterpolation(float input) {
        // Inputs outside 0..1 clamp to 0 and 1, not to the table's end values.
        if (input >= 1.0f) {
            return 1.0f;
        }

        if (input <= 0f) {
            return 0f;
        }

        // Calculate index - We use min with length - 2 to avoid IndexOutOfBoundsException when
        // we lerp (linearly interpolate) in the return statement
        int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);

        // Calculate values to account for small offsets as the lookup table has discrete values
        float quantized = position * mStepSize;
        float diff = input - quantized;
        // With 5 values the step is 0.25. Input 0.6 gives position 2, diff 0.1 and weight 0.4, so
        // the result is v[2] + 0.4·(v[3]−v[2]).
        float weight = diff / mStepSize;

        // Linearly interpolate between the table values
        return mValues[position] + weight * (mValues[position + 1] - mValues[position]);
    }
}
