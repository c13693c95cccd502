/*
 * Inherits all behaviour from androidx FileProvider and adds no members of its own.
 */
package com.ads.adapter;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
