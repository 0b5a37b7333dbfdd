/*
 * Maps the API image model to the app's ImageResponse, which requires originalName: a missing name
 * throws AppError.Failure wrapping an IOException.
 */
@file:JvmName("ImageResponseApiModelKt")

package br.com.rz2.checklistfacil.data_remote.networking.sync

import app.sync.model.ImageResponse
import core.result.AppError

import java.io.IOException

fun ImageResponseApiModel.convert() : ImageResponse{
    return ImageResponse(
        originalName = originalName ?: throw AppError.Failure(IOException("File name not found")),
        storedName = storedName
    )
}
