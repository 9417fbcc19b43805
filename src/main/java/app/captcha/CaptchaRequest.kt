package app.captcha

/**
 * Body of the block-puzzle captcha calls: only the type when a puzzle is fetched, plus the puzzle
 * token and the encrypted drop point when it is checked.
 */
data class CaptchaRequest(
    val captchaType: String,
    val token: String? = null,
    val pointJson: String? = null
)
