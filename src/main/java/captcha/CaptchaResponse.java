package captcha;

import com.google.gson.annotations.SerializedName;

/**
 * A block puzzle as the captcha server returns it: the background and the piece as Base64 images,
 * the AES key for the drop point and the token that identifies the puzzle when it is checked.
 */
public final class CaptchaResponse {

    /**
     * Base64 of the background image.
     */
    @SerializedName("originalImageBase64")
    public String backgroundBase64;

    /**
     * Base64 of the piece that is dragged into the gap.
     */
    @SerializedName("jigsawImageBase64")
    public String pieceBase64;

    @SerializedName("secretKey")
    public String secretKey;

    /**
     * Identifies this puzzle when its drop point is checked. The JSON key is "token".
     */
    @SerializedName("token")
    public String captchaToken;
}
