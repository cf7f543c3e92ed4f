// What the two editor pages (new/ and announce/) share: the editor area, its plain text, text as paragraphs.
var editor = document.getElementById('editor'), bridge = window.richweb;
document.execCommand('defaultParagraphSeparator', false, 'p');
function esc(s) { return String(s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;').replace(/"/g, '&quot;'); }
// Plain text as a paragraph a line.
function paragraphs(text) { return String(text).split('\n').map(function (l) { return '<p>' + (l ? esc(l) : '<br>') + '</p>'; }).join(''); }
// Plain text: a line per paragraph or <br>, a picture as [图片].
function textOf(node) {
  var out = '';
  node.childNodes.forEach(function (n) {
    if (n.nodeType === 3) out += n.nodeValue;
    else if (n.nodeName === 'BR') out += '\n';
    else if (n.nodeName === 'IMG') out += '[图片]';
    else if (n.nodeType === 1) {
      var block = /^(P|DIV|LI|H[1-6])$/.test(n.nodeName);
      if (block && out && !/\n$/.test(out)) out += '\n';
      out += textOf(n);
      if (block && !/\n$/.test(out)) out += '\n';
    }
  });
  return out;
}
function plainText(node) { return textOf(node).replace(/\u00a0/g, ' ').replace(/^\s+|\s+$/g, ''); }
