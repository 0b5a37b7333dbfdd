/*
 * Renders the add-product form from an AddProductUiState and reports every user action back as an
 * AddProductEvent, keeping no UI state of its own apart from the scroll position. AddProductRoute
 * collects the view model's state and passes it, together with viewModel::sendEvent and the
 * current Context, into AddProductScreen. AddProductScreen picks a body (loading, retry prompt or
 * form) from viewState, lays a full-screen overlay on top while showBlockingLoading is set, and
 * turns activeModal into a DialogConfig for ModalHost. Data moves one way: the view model handles
 * each event and emits a new state, and that state recomposes the screen.
 */
package addproduct.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.product.data.model.CatalogFieldRequest
import br.com.rz2.checklistfacil.utils.rememberSystemColor
import app.addproduct.AddProductEvent
import app.addproduct.AddProductUiState
import app.addproduct.AddProductViewState
import app.ui.dialog.DialogConfig
import app.ui.dialog.ModalHost
import app.product.compose.DynamicField
import app.product.compose.LabeledTextField
import kotlinx.coroutines.flow.StateFlow
import product.addproduct.viewmodel.AddProductViewModel

/**
 * Tela de "Cadastrar Produto": formulário com campos do catálogo,
 * modais padronizados e overlay bloqueante durante o carregamento.
 */
@Composable
fun AddProductRoute(
    viewModel: AddProductViewModel,
) {
    // Each new value emitted by the view model's StateFlow updates this delegated property and
    // recomposes AddProductScreen with it.
    val state by viewModel.state.collectAsStateWithLifecycleCompat()
    // Captured here so that both Submit buttons and the FinishError retry can pass a Context
    // inside the Submit event.
    val context = LocalContext.current
    AddProductScreen(
        state = state,
        onEvent = viewModel::sendEvent,
        context = context,
    )
}

/**
 * Only delegates to collectAsState, so the flow's current value is the first state, and collection
 * runs for as long as the caller stays in composition.
 */
@Composable
private fun <T> StateFlow<T>.collectAsStateWithLifecycleCompat(): State<T> = collectAsState()

/**
 * Stateless: everything shown comes from state, and every button, field edit and dialog action is
 * passed out through onEvent. It renders nothing on its own to change state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddProductScreen(
    state: AddProductUiState,
    onEvent: (AddProductEvent) -> Unit,
    context: Context,
) {
    // One color is reused for the top bar, the spinners, the field accents and the finish button
    // text, so all of them change together.
    val systemColor = rememberSystemColor()

    // Children of a Box are drawn in order, so the overlay and the dialog placed after the
    // Scaffold are drawn over it, top bar included.
    Box(modifier = Modifier.fillMaxSize()) {
        // The top bar sits outside the viewState switch, so Back and Save are shown in every view
        // state, including Loading and Idle.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.add_new_product)) },
                    navigationIcon = {
                        IconButton(onClick = { onEvent(AddProductEvent.OnBackPressed) }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = "Voltar")
                        }
                    },
                    actions = {
                        IconButton(onClick = {
                            onEvent(AddProductEvent.Submit(context))
                        }) {
                            // Sends the same Submit(context) event as the finish button at the
                            // bottom of the form, so both paths reach the view model identically.
                            Icon(Icons.Filled.Save, contentDescription = "Salvar")
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = systemColor,
                        navigationIconContentColor = Color.White,
                        titleContentColor = Color.White,
                        actionIconContentColor = Color.White,
                    )
                )
            },
            containerColor = Color.White,
        ) { innerPadding ->
            when (state.viewState) {
                // Any viewState other than Loading, Idle and Ready falls to the empty else branch
                // and leaves the Scaffold body blank.
                AddProductViewState.Loading -> {
                    // Only innerPadding is applied, so the spinner and its label are centered in
                    // the space below the top bar.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // Indicador de carregamento central
                        CircularProgressIndicator(modifier = Modifier.size(48.dp), color = systemColor)
                        Spacer(Modifier.height(16.dp))
                        Text(
                            text = stringResource(R.string.loading),
                            color = Color.Gray,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                // Shows a failure message with two exits: retry, which asks for a reload with the
                // catalogId currently in state, or back navigation.
                AddProductViewState.Idle -> {
                    // innerPadding keeps the content clear of the top bar, and the extra 24dp
                    // keeps centered text away from the screen edges.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                            .padding(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(text = stringResource(R.string.problem_finishing_product_registration), style = MaterialTheme.typography.titleMedium)
                        Spacer(Modifier.height(8.dp))
                        Text(text = stringResource(R.string.please_try_again), color = Color.Gray, style = MaterialTheme.typography.bodyMedium)
                        Spacer(Modifier.height(16.dp))
                        // The lambda reads state.catalogId when it is clicked, from the state
                        // captured in the latest recomposition.
                        Button(onClick = { onEvent(AddProductEvent.RetryLoad(state.catalogId)) }) {
                            Text(stringResource(R.string.try_again))
                        }
                        Spacer(Modifier.height(8.dp))
                        TextButton(onClick = { onEvent(AddProductEvent.OnBackPressed) }) {
                            Text(stringResource(R.string.back))
                        }
                    }
                }
                // Modifier order matters: innerPadding comes before verticalScroll, so the top-bar
                // inset stays fixed, while the 16/12dp padding after it moves with the scrolled
                // content. Each catalog field is looked up by cf.id in fieldValues, fieldErrors
                // and imagePreviews, so a missing key simply passes null to DynamicField.
                AddProductViewState.Ready -> {
                    // Conteúdo principal (formulário)
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                            .padding(innerPadding)
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // spacedBy(12.dp) adds 12dp between every direct child of this Column,
                        // this hint included.
                        Text(
                            text = stringResource(R.string.fill_in_product_data),
                            color = Color.Gray,
                            style = MaterialTheme.typography.bodyMedium
                        )

                        // Campo Nome
                        LabeledTextField(
                            label = stringResource(R.string.regular_name),
                            required = true,
                            value = state.productName,
                            onValueChange = { name -> onEvent(AddProductEvent.OnNameChanged(name)) },
                            placeholder = stringResource(R.string.error_regular_name),
                            supportingText = state.validationResult.nameError,
                            bottomContent = if (state.validationResult.nameError == null) {
                                {
                                    // Contador de caracteres do nome
                                    Text(
                                        text = "${state.productName.length}/50",
                                        color = Color.Gray,
                                        fontSize = 12.sp
                                    )
                                }
                            } else {
                                // When a name error exists, the error takes the supporting slot
                                // and the character counter is dropped. For example, 12 typed
                                // characters with no error show "12/50". The 50 appears only in
                                // this text, and every edit is forwarded unchanged through
                                // OnNameChanged.
                                null
                            },
                            color = systemColor
                        )

                        // Campo Barcode
                        LabeledTextField(
                            label = stringResource(R.string.regular_code),
                            required = true,
                            value = state.productBarCode,
                            onValueChange = { code -> onEvent(AddProductEvent.OnBarCodeChanged(code)) },
                            placeholder = stringResource(R.string.error_regular_code),
                            supportingText = state.validationResult.barcodeError,
                            color = systemColor
                        )

                        // Campos dinâmicos do catálogo
                        state.catalogFields.forEach { cf: CatalogFieldRequest ->
                            DynamicField(
                                field = cf,
                                value = state.fieldValues[cf.id],
                                supportingText = state.validationResult.fieldErrors[cf.id],
                                color = systemColor,
                                onValueChange = { value -> onEvent(AddProductEvent.OnFieldValueChanged(cf.id, value)) },
                                onOpenCamera = { onEvent(AddProductEvent.OnOpenCamera(cf.id)) },
                                onOpenGallery = { onEvent(AddProductEvent.OnOpenGallery(cf.id)) },
                                imageUrl = state.imagePreviews[cf.id],
                                onOpenPreview = { path -> onEvent(AddProductEvent.OnOpenPreview(cf.id, path)) }
                            )
                        }

                        // The spacers and the divider are children of the spacedBy column, so the
                        // gap from the last field to the divider is 12 + 4 + 12 = 28dp, and the
                        // same gap follows the divider.
                        Spacer(Modifier.height(4.dp))
                        HorizontalDivider(thickness = 1.dp, color = Color(0xFFE0E0E0))  // Usando HorizontalDivider
                        Spacer(Modifier.height(4.dp))

                        // SpaceBetween pushes Back to the start and the finish button to the end,
                        // whatever their widths.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Sends the same OnBackPressed event as the top-bar arrow and the Idle
                            // back button.
                            TextButton(onClick = { onEvent(AddProductEvent.OnBackPressed) }) {
                                Text(stringResource(R.string.back), color = MaterialTheme.colorScheme.primary)
                            }

                            // heightIn only sets a 44dp minimum, so larger font scales can still
                            // make the button grow.
                            Button(
                                onClick = { onEvent(AddProductEvent.Submit(context)) },
                                modifier = Modifier.heightIn(min = 44.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = Color.White,
                                    contentColor = systemColor,
                                )
                            ) {
                                Text(text = stringResource(R.string.finish_product_registration))
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        // Overlay bloqueante durante o carregamento
        if (state.showBlockingLoading) {
            // A sibling drawn after the Scaffold, so the 92% white layer covers the form and the
            // top bar and leaves them faintly visible underneath.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White.copy(alpha = 0.92f)),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    // Uses the same spinner size and color as the Loading body, so switching
                    // between the two looks the same.
                    CircularProgressIndicator(modifier = Modifier.size(48.dp), color = systemColor)
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(id = br.com.rz2.checklistfacil.R.string.please_wait),
                        color = Color.Gray,
                        fontSize = 16.sp,
                    )
                }
            }
        }

        // Copied to a local so the when below works on one stable value. As an expression it must
        // cover null and every ActiveModal case, so adding a new case fails to compile until a
        // branch is added here.
        val activeModal = state.activeModal
        val effectiveConfig: DialogConfig? = when (activeModal) {
            null -> null
            // Cancel asks for back navigation only. Retry sends OnCancel first and then RetryLoad
            // with the current catalogId, in that order.
            AddProductUiState.ActiveModal.ConnectionIssues -> DialogConfig.RetryDialog(
                onCancel = { onEvent(AddProductEvent.OnBackPressed) },
                onRetry = {
                    onEvent(AddProductEvent.OnCancel)
                    onEvent(AddProductEvent.RetryLoad(state.catalogId))
                },
            )
            // Both actions send only OnCancel, so this dialog never asks to leave the screen and
            // the form stays as filled in.
            AddProductUiState.ActiveModal.DuplicateCode -> DialogConfig.AlertDialog2(
                onCancel = { onEvent(AddProductEvent.OnCancel) },
                onAcknowledge = { onEvent(AddProductEvent.OnCancel) },
            )
            // Both actions do the same thing: OnCancel, then OnBackPressed.
            AddProductUiState.ActiveModal.RegistrationDisabled -> DialogConfig.NoticeDialog(
                onCancel = { onEvent(AddProductEvent.OnCancel); onEvent(AddProductEvent.OnBackPressed) },
                onAcknowledge = { onEvent(AddProductEvent.OnCancel); onEvent(AddProductEvent.OnBackPressed) },
            )
            // Same pair of events on both actions as RegistrationDisabled: OnCancel followed by
            // OnBackPressed.
            AddProductUiState.ActiveModal.CatalogLimitReached -> DialogConfig.AcknowledgeDialog(
                onAcknowledge = { onEvent(AddProductEvent.OnCancel); onEvent(AddProductEvent.OnBackPressed) },
                onCancel = { onEvent(AddProductEvent.OnCancel); onEvent(AddProductEvent.OnBackPressed) },
            )
            // Retry sends OnCancel and then the same Submit(context) the save buttons send, so the
            // view model handles the resubmission like a fresh submit. Cancel sends only OnCancel.
            AddProductUiState.ActiveModal.FinishError -> DialogConfig.ReconnectDialog(
                onCancel = { onEvent(AddProductEvent.OnCancel) },
                onRetry = { onEvent(AddProductEvent.OnCancel); onEvent(AddProductEvent.Submit(context)) },
            )
        }

        // The dialog is always composed, even when effectiveConfig is null. The null case relies
        // on ModalHost to show nothing. Any outside dismissal sends OnCancel, which
        // matches the dismiss handlers of the individual configs.
        ModalHost(config = effectiveConfig, onDismiss = { onEvent(AddProductEvent.OnCancel) })
    }
}
