/*
 * Converts a packed color into CAM16 hue, chroma and lightness plus CAM16-UCS coordinates, and
 * converts such a color back. fromInt runs the forward model under ViewingConditions.DEFAULT: it
 * linearizes the channels, applies matrices into XYZ and cone space, scales by the adaptation
 * factors, compresses nonlinearly, then derives opponent axes, hue, lightness and chroma. fromJch
 * starts from given J, C and h, and toInt reverses the chain under the conditions passed in,
 * ending with ColorConverter.fromXyz.
 */
package cam16;

import android.graphics.Color;

import colorconvert.ColorConverter;

/**
 * CAM16色貌模型中的颜色，附带CAM16-UCS坐标
 */
public class Cam16Color {
    public  final float hue;
    public final float chroma;
    public final float lightness;
    public final float jstar;
    public final float astar;
    public final float bstar;

    public Cam16Color(float hue, float chroma, float lightness, float realColorfulness, float realColorfulness2, float realSaturation,
                      float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    /** 从10进制颜色格式转换CAM16-UCS */
    public static Cam16Color fromInt(int rgb) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;

        // Each 0..255 channel goes through CamConstants.linearized; the RGB-to-XYZ and XYZ-to-cone
        // matrices are then applied as row-by-vector products.
        float redL = CamConstants.linearized(Color.red(rgb));
        float greenL = CamConstants.linearized(Color.green(rgb));
        float blueL = CamConstants.linearized(Color.blue(rgb));

        float[][] RGB_TO_XYZ = CamConstants.rgbToXyz;
        float x = RGB_TO_XYZ[0][0] * redL + RGB_TO_XYZ[0][1] * greenL + RGB_TO_XYZ[0][2] * blueL;
        float y = RGB_TO_XYZ[1][0] * redL + RGB_TO_XYZ[1][1] * greenL + RGB_TO_XYZ[1][2] * blueL;
        float z = RGB_TO_XYZ[2][0] * redL + RGB_TO_XYZ[2][1] * greenL + RGB_TO_XYZ[2][2] * blueL;

        float[][] rgbToCone = CamConstants.xyzToCone;
        float rT = x * rgbToCone[0][0] + y * rgbToCone[0][1] + z * rgbToCone[0][2];
        float gT = x * rgbToCone[1][0] + y * rgbToCone[1][1] + z * rgbToCone[1][2];
        float bT = x * rgbToCone[2][0] + y * rgbToCone[2][1] + z * rgbToCone[2][2];

        // The per-channel rgbD factors from the viewing conditions scale the cone responses, and
        // toInt divides by the same factors to undo this.
        float rD = viewingConditions.rgbD[0] * rT;
        float gD = viewingConditions.rgbD[1] * gT;
        float bD = viewingConditions.rgbD[2] * bT;

        // The power is taken on the magnitude and the sign is put back afterwards, so a negative
        // response maps to a negative value instead of the NaN that a fractional power of a
        // negative base gives.
        float rAF = (float) Math.pow(viewingConditions.fl * Math.abs(rD) / 100.0, 0.42);
        float gAF = (float) Math.pow(viewingConditions.fl * Math.abs(gD) / 100.0, 0.42);
        float bAF = (float) Math.pow(viewingConditions.fl * Math.abs(bD) / 100.0, 0.42);

        // Each response stays strictly between -400 and 400, because rAF/(rAF+27.13) is below 1;
        // toInt depends on this range when it divides by 400 minus the magnitude.
        float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);

        // redness-greenness
        float a = (float) (11.0 * rA + -12.0 * gA + bA) / 11.0f;
        // yellowness-blueness
        float b = (float) (rA + gA - 2.0 * bA) / 9.0f;
        // auxiliary components
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;

        // hue

        float rae = (float) Math.atan2(b, a) * 180.0f / (float) Math.PI;

        float hue;
        if (rae < 0) {
            hue = rae + 360;
        } else if (rae >= 360) {
            hue = rae - 360;
        } else {
            hue = rae;
        }

        float hueRadians = hue * (float) Math.PI / 180.0f;

        float ac = p2 * viewingConditions.nbb;

        float j = (float) Math.pow(ac / viewingConditions.aw, viewingConditions.c * viewingConditions.z) * 100.0f;

        float q = (viewingConditions.aw + 4.0f) * (4.0f / viewingConditions.c * (float) Math.sqrt(j / 100.0f)) * viewingConditions.flRoot;

        double hueOffset;
        // Hues below 20.14 degrees are shifted by 360, so 10 becomes 370; a full turn leaves the
        // cosine below unchanged, which is why toInt can use the raw hue.
        if (hue < 20.14) {
            hueOffset = hue + 360;
        } else {
            hueOffset = hue;
        }

        float eHue = (float) (Math.cos(hueOffset * Math.PI / 180.0 + 2.0) + 3.8) * 0.25f;
        float p1 = eHue * (50000.0f / 13.0f) * viewingConditions.nc * viewingConditions.ncb;
        float t = p1 * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73) * (float) Math.pow(t, 0.9);
        //颜色纯度
        float c = alpha * (float) Math.sqrt(j / 100.0);

        float realColorfulness = c * viewingConditions.flRoot;

        // 饱和度
        float realSaturation = (float) Math.sqrt(alpha * viewingConditions.c / (viewingConditions.aw + 4.0f)) * 50.0f;

        // For the UCS coordinates, J* = 1.7J/(0.007J+1), so J = 50 gives 85/1.35 ≈ 62.96; M* =
        // ln(1+0.0228M)/0.0228 (43.85965 is 1/0.0228), and a* and b* place M* at the hue angle.
        float jstarp = 1.7f * j / (0.007f * j + 1.0f);
        float mstarp = (float) Math.log(0.0228f * realColorfulness + 1.0f) * 43.85965f;
        float ahr = mstarp * (float) Math.cos(hueRadians);
        float bhr = mstarp * (float) Math.sin(hueRadians);

        return new Cam16Color(
                hue,
                c,
                j,//明度
                q,
                realColorfulness,//颜色鲜艳度
                realSaturation,//饱和值Saturation
                jstarp,
                ahr,//red-green
                bhr// y-b
        );
    }

    /**
     * Builds the same UCS values as fromInt from a given lightness, chroma and hue in degrees,
     * using DEFAULT conditions and taking colorfulness as chroma times flRoot.
     */
    public static Cam16Color fromJch(float j, float chroma, float hue) {
        ViewingConditions vc = ViewingConditions.DEFAULT;

        float q = (vc.aw + 4.0f) * (4.0f / vc.c * (float) Math.sqrt(j / 100.0)) * vc.flRoot;

        float realColorfulness = chroma * vc.flRoot;
        float realSaturation = (float) Math.sqrt(chroma / (float) Math.sqrt(j / 100.0) * vc.c / (vc.aw + 4.0f)) * 50.0f;

        float jstarp = 1.7f * j / (0.007f * j + 1.0f);
        float mstarp = (float) Math.log(realColorfulness * 0.0228 + 1.0) * 43.85965f;
        double hueRadians = hue * (float) Math.PI / 180.0f;
        float ahr = mstarp * (float) Math.cos(hueRadians);
        float bhr = mstarp * (float) Math.sin(hueRadians);

        return new Cam16Color(
                hue,
                chroma,
                j,
                q,
                realColorfulness,
                realSaturation,
                jstarp,
                ahr,
                bhr
        );
    }

    /**
     * Converts this color back to a packed color integer under the given viewing conditions.
     */
    public int toInt(ViewingConditions vc) {

        float t;
        // A zero chroma or lightness sets t to 0, which avoids dividing by sqrt(0) and makes alpha
        // and gamma 0, giving a gray at the given lightness.
        if (chroma == (float) (0.0) || lightness == (float) (0.0)) {
            t = 0.0f;
        } else {
            t = chroma / (float) Math.sqrt(lightness / 100.0);
        }

        // Each step here reverses fromInt: alpha comes from t, the achromatic signal ac comes from
        // J through the inverse exponent 1/(c*z), and p2 comes from dividing out nbb.
        float alpha = (float) Math.pow(t / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.0 / 0.9);
        double hRad = hue * (float) Math.PI / 180.0f;

        float eHue = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
        float ac = vc.aw * (float) (Math.pow(lightness / 100.0, 1.0 / vc.c / vc.z));
        float p1 = eHue * (50000.0f / 13.0f) * vc.nc * vc.ncb;
        float p2 = ac / vc.nbb;

        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);

        // gamma solves the forward definitions of a, b and t for the opponent magnitude, so a and
        // b are recovered at the hue angle before the matrix with denominator 1403 gives back the
        // three compressed responses.
        float gamma = 23.0f * (p2 + 0.305f) * alpha
                / (23 * p1 + 11 * alpha * hCos + 108 * alpha * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        float rA = (float) ((460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f);
        float gA = (float) ((460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f);
        float bA = (float) ((460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f);

        // Reverses the compression response = 400x/(x+27.13) as x = 27.13|r|/(400-|r|); max(0,
        // ...) clamps the base when |r| is above 400, and the sign is put back outside the power.
        float rCBase = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        float rC = 100.0f / vc.fl * Math.signum(rA)
                * (float) Math.pow(rCBase, 1.0 / 0.42);
        float gCBase = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        float gC = 100.0f / vc.fl * Math.signum(gA)
                * (float) Math.pow(gCBase, 1.0 / 0.42);
        float bCBase = (float) Math.max(0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        float bC = 100.0f / vc.fl * Math.signum(bA)
                * (float) Math.pow(bCBase, 1.0 / 0.42);
        // Dividing by rgbD undoes the adaptation; coneToXyz and ColorConverter.fromXyz then
        // complete the path back to a packed color.
        float rF = rC / vc.rgbD[0];
        float gF = gC / vc.rgbD[1];
        float bF = bC / vc.rgbD[2];

        float[][] CONE_TO_XYZ = CamConstants.coneToXyz;
        float x = CONE_TO_XYZ[0][0] * rF + CONE_TO_XYZ[0][1] * gF + CONE_TO_XYZ[0][2] * bF;
        float y = CONE_TO_XYZ[1][0] * rF + CONE_TO_XYZ[1][1] * gF + CONE_TO_XYZ[1][2] * bF;
        float z = CONE_TO_XYZ[2][0] * rF + CONE_TO_XYZ[2][1] * gF + CONE_TO_XYZ[2][2] * bF;
        return ColorConverter.fromXyz(x, y, z);
    }
}
