/*
 * Renders one category as a home-list card: a clickable box holding the category image, a gradient
 * overlay and the title text centred on top. A tap hands the category and the shared loading and
 * ad flags to HomeScreenLaunchAction. That action runs the interstitial flow in a coroutine and
 * then reports the category's index through onPageSelected. The MutableState flags are the same
 * objects passed down to every card, so a tap on any card changes the state that all of them read.
 */
package app.ui.home

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleOwner
import model.Category
import ui.theme.FontTokens.lobsterFontFamily as appFontFamily
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything the tap action needs; the class only draws and forwards these values unchanged
 * into a new HomeScreenLaunchAction.
 */
internal class ElevatedCardContent(
    private val scope: CoroutineScope,
    private val onPageSelected: (Int) -> Unit,
    private val category: Category,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val isLoading: MutableState<Boolean>,
    private val showLoadingDialog: MutableState<Boolean>,
    private val adShowNotice: MutableState<Boolean>,
    private val adShowing: MutableState<Boolean>
) {
    /**
     * Called from inside the ElevatedCard content lambda, which supplies the column scope.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // Width fills the card and height follows the 2.5 ratio, so a card 400 dp wide is 160 dp
        // tall; the image and overlay are laid out inside this box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.5f)
                .clickable(
                    onClick = HomeScreenLaunchAction(
                        scope = scope,
                        onPageSelected = onPageSelected,
                        category = category,
                        activity = activity,
                        lifecycleOwner = lifecycleOwner,
                        isLoading = isLoading,
                        showLoadingDialog = showLoadingDialog,
                        adShowNotice = adShowNotice,
                        adShowing = adShowing
                    )
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The image is loaded asynchronously from category.image and has a null content
            // description, so accessibility services treat it as decorative and read only the
            // title text.
            AsyncImage(
                model = category.image,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
            // Gradient overlay so the title stays readable over the image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.White.copy(alpha = 0.5f),
                                Color.Black.copy(alpha = 0.5f),
                            )
                        )
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // category.title goes to stringResource, so it must be a string resource id.
                Text(
                    text = stringResource(category.title),
                    modifier = Modifier,
                    color = Color.White,
                    fontFamily = appFontFamily,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
        }
    }
}
