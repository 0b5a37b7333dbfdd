/*
 * Contract for storing an uploaded item file's S3 URL and stored name.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase

interface SaveS3UrlListUseCase {
    suspend operator fun invoke(itemFileResponseId: Int, s3Url: String, storedName: String)
}
