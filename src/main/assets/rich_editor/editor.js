// Commands of rt.myschool.widget.richeditor.RichEditor. Every change of the content is sent back
// through the RichEditorBridge object that the view adds to the page.
var RE = {};
RE.savedRange = null;

RE.editor = function () {
    return document.getElementById('editor');
};

RE.changed = function () {
    if (window.RichEditorBridge) {
        window.RichEditorBridge.onChange(RE.editor().innerHTML);
    }
};

RE.saveRange = function () {
    var selection = window.getSelection();
    if (selection.rangeCount > 0) {
        RE.savedRange = selection.getRangeAt(0);
    }
};

RE.restoreRange = function () {
    var editor = RE.editor();
    editor.focus();
    var selection = window.getSelection();
    selection.removeAllRanges();
    if (RE.savedRange && editor.contains(RE.savedRange.commonAncestorContainer)) {
        selection.addRange(RE.savedRange);
    } else {
        var range = document.createRange();
        range.selectNodeContents(editor);
        range.collapse(false);
        selection.addRange(range);
    }
};

RE.setHtml = function (html) {
    RE.editor().innerHTML = html;
    RE.changed();
};

RE.insertImage = function (url, alt) {
    RE.restoreRange();
    var img = document.createElement('img');
    img.src = url;
    img.alt = alt;
    var range = window.getSelection().getRangeAt(0);
    range.deleteContents();
    range.insertNode(img);
    range.setStartAfter(img);
    range.collapse(true);
    RE.saveRange();
    RE.changed();
};

RE.setBaseTextColor = function (color) {
    RE.editor().style.color = color;
};

RE.setBaseFontSize = function (size) {
    RE.editor().style.fontSize = size;
};

RE.setPadding = function (left, top, right, bottom) {
    RE.editor().style.padding = top + ' ' + right + ' ' + bottom + ' ' + left;
};

RE.setHeight = function (height) {
    RE.editor().style.minHeight = height;
};

RE.setPlaceholder = function (text) {
    RE.editor().setAttribute('placeholder', text);
};

RE.setInputEnabled = function (enabled) {
    RE.editor().contentEditable = String(enabled);
};

RE.setAlign = function (align) {
    RE.restoreRange();
    document.execCommand(align, false, null);
    RE.changed();
};

RE.loadCSS = function (href) {
    var link = document.createElement('link');
    link.rel = 'stylesheet';
    link.href = href;
    document.getElementsByTagName('head')[0].appendChild(link);
};

document.addEventListener('DOMContentLoaded', function () {
    var editor = RE.editor();
    editor.addEventListener('input', RE.changed);
    editor.addEventListener('keyup', RE.saveRange);
    editor.addEventListener('mouseup', RE.saveRange);
    editor.addEventListener('touchend', RE.saveRange);
});
