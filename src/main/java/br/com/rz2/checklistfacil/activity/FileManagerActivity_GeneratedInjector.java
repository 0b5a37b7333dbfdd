/*
 * Declares the single method that injects dependencies into a FileManagerActivity.
 */
package br.com.rz2.checklistfacil.activity;

public interface FileManagerActivity_GeneratedInjector {
  void injectFileManagerActivity(FileManagerActivity activity);
}
