/*
 * An empty subclass of the AndroidX FileProvider that adds no behaviour of its own.
 */
package br.com.rz2.checklistfacil.fileprovider

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider() {}
