/*
 * Declares an empty AppCompatActivity with no behaviour of its own.
 */
package com.com.em.emannotate;

import androidx.appcompat.app.AppCompatActivity;

public class AlertMessageForLanguage extends AppCompatActivity{

}
