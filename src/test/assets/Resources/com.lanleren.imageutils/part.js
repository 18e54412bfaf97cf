exports.part = 'com.lanleren.imageutils';
