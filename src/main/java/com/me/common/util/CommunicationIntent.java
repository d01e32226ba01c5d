/*
 * Plain subclass of Intent with no added fields or behavior.
 */
package com.me.common.util;

import android.content.Intent;

public class CommunicationIntent extends Intent {
}
