(function () {
  window.YXOO = window.YXOO || {};
  function meta(name) {
    var m = document.querySelector('meta[name="' + name + '"]') || document.querySelector('meta[property="og:' + name + '"]');
    return m && m.content ? m.content : '';
  }
  window.YXOO.util = {
    getTitle: function () { return meta('title') || document.title || ''; },
    getDesc: function () {
      var d = meta('description');
      if (d) { return d; }
      var text = document.body ? document.body.innerText || '' : '';
      return text.replace(/\s+/g, ' ').trim().substring(0, 100);
    },
    getImgSrc: function () {
      var i = meta('image');
      if (i) { return i; }
      var imgs = document.getElementsByTagName('img');
      for (var k = 0; k < imgs.length; k++) {
        if (imgs[k].naturalWidth >= 100 && imgs[k].naturalHeight >= 100) { return imgs[k].src; }
      }
      return imgs.length ? imgs[0].src : '';
    }
  };
})();
