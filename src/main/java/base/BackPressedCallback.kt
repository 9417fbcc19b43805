package base

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import cn.jzvd.Jzvd

/**
 * Back on the video screen: stops playback, then goes back to the previous destination.
 */
class BackPressedCallback(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        // Released before navigating, so no video keeps playing after this screen is left.
        Jzvd.releaseAllVideos()
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
