/*
 * Adds a composable route to a navigation graph: it builds a ComposeNavigator destination around
 * the content, attaches its arguments and deep links, then registers it with the builder.
 */
package app.navigation.compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator

fun NavGraphBuilder.addComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: ComposableLambda
) {
    // Looks up the ComposeNavigator registered with this builder's navigator provider; the new
    // destination is bound to it.
    val navigator = provider.getNavigator(ComposeNavigator::class)
    val destination = ComposeNavigator.Destination(navigator, content).apply {
        this.route = route
        // Each NamedNavArgument is destructured into its name and NavArgument; empty lists, the
        // defaults, add nothing.
        arguments.forEach { (argumentName, argument) ->
            addArgument(argumentName, argument)
        }
        deepLinks.forEach { deepLink ->
            addDeepLink(deepLink)
        }
    }

    // The destination becomes part of the graph only after this line, once route, arguments and
    // deep links are all set.
    destinations += destination
}
