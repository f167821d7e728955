/*
 * Copies each UI state emitted by the combined flow into the view model's uiState.
 */
package shader.random

import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val viewModel: ShaderRandomViewModel
) : FlowCollector<ShaderUiState> {
    override suspend fun emit(value: ShaderUiState) {
        viewModel.uiState.value = value
    }

}
