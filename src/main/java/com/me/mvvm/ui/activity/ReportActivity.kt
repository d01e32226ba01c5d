/*
 * Shows a report screen where the user picks one of five fixed reasons with checkboxes and
 * confirms with a button. The activity's onCreate hands the Compose tree to Content, which keeps
 * the selected index in remembered state and draws one Item row per reason. Each Item reports taps
 * back through a callback that overwrites that index, which gives single-choice behaviour. The
 * confirm button starts a coroutine that waits half a second, posts a toast and closes the
 * activity.
 */
package com.me.mvvm.ui.activity

import com.daldavex.norvano.R
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.me.common.util.ToastUtils

class ReportActivity : AppCompatActivity() {
    @OptIn(ExperimentalMaterial3Api::class)
    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    @Preview
    @Composable
    private fun Content() {
        // The scope belongs to the composition, so its coroutines are cancelled if Content leaves
        // the composition before the delay ends.
        val scope = rememberCoroutineScope()
        val systemUiController = rememberSystemUiController()
        // This runs on every recomposition and sets a white status bar with dark icons to match
        // the white top bar.
        systemUiController.setStatusBarColor(
            color = Color.White,
            darkIcons = true
        )
        // The order of this list sets the indices that checkIndex refers to.
        val list = listOf(
           "1. pornografi vulgar",
          "2. Pembajakan",
          "3. Terkait dengan anak dibawah umur",
          "4. sensitif secara politik",    "5. kejahatan/ kriminal"
        )
        // -1 marks "nothing selected". Indices start at 0, so no row starts checked; tapping the
        // third reason sets it to 2.
        var checkIndex by remember { mutableStateOf(-1) }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { reportActivityTitle() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    navigationIcon = {
                        Icon(
                            painter =  painterResource(id = R.drawable.svg_back),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(horizontal = 12.dp)
                                .clickable { finish() })
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = Color.White,
                    )
                )
            },
            containerColor = Color.White
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(top = it.calculateTopPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {


                // A row is checked only when its index equals checkIndex, so selecting one reason
                // unchecks the one before it.
                list.forEachIndexed { index, msg ->
                    Item(index == checkIndex, msg) {
                        // The index is always assigned, never toggled, so tapping a checked box
                        // leaves it checked.
                        checkIndex = index
                    }
                }


                Button(onClick = {
                    scope.launch {
                        // Each tap launches its own coroutine, so two quick taps give two delayed
                        // toast-and-finish runs.
                        delay(500)
                        // The inner launch moves the toast and finish onto the main dispatcher.
                        scope.launch(Dispatchers.Main) {
                            ToastUtils.postToast(R.string.toast_report)
                            finish()
                        }
                    }
                }, modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                    colors = ButtonDefaults.buttonColors(colorResource(R.color.S300))) {
                    reportActivityButtonLabel()
                }
            }
        }
    }

    @Composable
    fun Item(checked: Boolean, text: String, onCheckedChange: () -> Unit) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = checked,
                onCheckedChange = { onCheckedChange.invoke() },
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(R.color.S300)
                )
            )
            Text(text = text, modifier = Modifier.fillMaxWidth())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole screen is composed from Content, which reads no values from
        // savedInstanceState.
        setContent {
            Content()
        }
    }
}

/** The report screen's top-bar title. */
@Composable
private fun reportActivityTitle() {
    Text(text = stringResource(R.string.report_dialog_title))
}

/** The label of the report screen's confirm button. */
@Composable
private fun reportActivityButtonLabel() {
    Text(text = stringResource(R.string.report))
}
