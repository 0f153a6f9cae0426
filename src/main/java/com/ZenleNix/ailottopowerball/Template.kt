/*
 * Declares Template, an empty class with no members.
 */
package com.ZenleNix.ailottopowerball

class Template
